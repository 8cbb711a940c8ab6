/*
 * Describes one product in an order preview by product id, style id and count, and can travel in a
 * Parcel. It has setters and no getters.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览订单中的一个商品
 */
public class PreviewSingleProductDTO implements Parcelable {

    private int pid;//商品id
    private int styleId;//款式id
    private int count;//数量

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pid);
        dest.writeInt(this.styleId);
        // The three ints are written as pid, styleId and count, and the Parcel constructor reads
        // them back in the same order. Swapping the order on either side would mix up ids and
        // counts.
        dest.writeInt(this.count);
    }

    public PreviewSingleProductDTO() {
    }

    protected PreviewSingleProductDTO(Parcel in) {
        this.pid = in.readInt();
        this.styleId = in.readInt();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<PreviewSingleProductDTO> CREATOR = new Parcelable.Creator<PreviewSingleProductDTO>() {
        @Override
        public PreviewSingleProductDTO createFromParcel(Parcel source) {
            return new PreviewSingleProductDTO(source);
        }

        @Override
        public PreviewSingleProductDTO[] newArray(int size) {
            return new PreviewSingleProductDTO[size];
        }
    };
}
