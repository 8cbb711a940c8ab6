/*
 * A personage verification order holding an order number, a type and a total price. It is
 * read-only once built and can be passed through a Parcel or through Java serialization.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 人物认证订单
 */
public class Order implements Parcelable, Serializable {

    private String orderNum;
    private int orderType;
    /**
     * The price is a double, so it carries binary rounding; writeDouble and readDouble pass it
     * through unchanged.
     */
    private double totalPrice;

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNum);
        dest.writeInt(this.orderType);
        dest.writeDouble(this.totalPrice);
    }

    public Order() {
    }

    /**
     * Fields are read in the order they were written: string, then int, then double.
     */
    protected Order(Parcel in) {
        this.orderNum = in.readString();
        this.orderType = in.readInt();
        this.totalPrice = in.readDouble();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
