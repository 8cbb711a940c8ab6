/*
 * Holds one product's id, name and image link for an order's shipment summary, parcelled as an int
 * followed by two strings.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：订单的物流商品概要
 */
public class OrderLogisticsProduct implements Parcelable{
    private int pid;//商品id
    private String name;//商品名称
    private String picUrl;//商品图片


    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public static final Creator<OrderLogisticsProduct> CREATOR = new Creator<OrderLogisticsProduct>() {
        @Override
        public OrderLogisticsProduct createFromParcel(Parcel in) {
            return new OrderLogisticsProduct(in);
        }

        @Override
        public OrderLogisticsProduct[] newArray(int size) {
            return new OrderLogisticsProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads pid, name and then picUrl, matching writeToParcel; OrderLogisticsInfo rebuilds its
     * details list of these through CREATOR.
     */
    protected OrderLogisticsProduct(Parcel in) {
        pid = in.readInt();
        name = in.readString();
        picUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(name);
        dest.writeString(picUrl);
    }
}
