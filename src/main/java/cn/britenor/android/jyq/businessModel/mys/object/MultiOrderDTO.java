/*
 * One order inside a multi-order payment, carried between components as a Parcel. It exposes no
 * accessors, so its fields move only through the Parcel constructor and writeToParcel.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多订单支付中的一个订单
 */
public class MultiOrderDTO implements Parcelable {

    private String orderNo;//订单编号
    private double totalAmount;//订单金额
    private double rebate;//优惠金额

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as String, double, double; the constructor must read the same sequence, or
        // totalAmount and rebate would swap or misalign.
        dest.writeString(this.orderNo);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.rebate);
    }

    public MultiOrderDTO() {
    }

    protected MultiOrderDTO(Parcel in) {
        this.orderNo = in.readString();
        this.totalAmount = in.readDouble();
        this.rebate = in.readDouble();
    }

    public static final Parcelable.Creator<MultiOrderDTO> CREATOR = new Parcelable.Creator<MultiOrderDTO>() {
        @Override
        public MultiOrderDTO createFromParcel(Parcel source) {
            return new MultiOrderDTO(source);
        }

        @Override
        public MultiOrderDTO[] newArray(int size) {
            return new MultiOrderDTO[size];
        }
    };
}
