/*
 * Groups an order total with a list of WaittingConfirmOrder entries and a list of
 * WattingConfirmGood entries held as expiredList. It carries all three across a Parcel in field
 * order.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.utils.MoneyUtils;

import java.util.List;

public class OrderConfirm implements Parcelable {
    private double allAmount;
    private List<WaittingConfirmOrder> orderList;
    private List<WattingConfirmGood> expiredList;

    public List<WaittingConfirmOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<WaittingConfirmOrder> orderList) {
        this.orderList = orderList;
    }

    public List<WattingConfirmGood> getExpiredList() {
        return expiredList;
    }

    public void setExpiredList(List<WattingConfirmGood> expiredList) {
        this.expiredList = expiredList;
    }

    /**
     * Every read passes the stored value through MoneyUtils.getMoney, while writeToParcel stores
     * the raw field. Parcelling therefore keeps the unadjusted amount, and the getter adjusts it
     * again after the round trip.
     */
    public double getAllAmount() {
        return MoneyUtils.getMoney(allAmount);
    }

    public void setAllAmount(double allAmount) {
        this.allAmount = allAmount;
    }

    public OrderConfirm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.allAmount);
        // Typed lists write no class names, so the constructor rebuilds each one with that element
        // type's CREATOR. A null list comes back as null.
        dest.writeTypedList(this.orderList);
        dest.writeTypedList(this.expiredList);
    }

    protected OrderConfirm(Parcel in) {
        this.allAmount = in.readDouble();
        this.orderList = in.createTypedArrayList(WaittingConfirmOrder.CREATOR);
        this.expiredList = in.createTypedArrayList(WattingConfirmGood.CREATOR);
    }

    public static final Creator<OrderConfirm> CREATOR = new Creator<OrderConfirm>() {
        @Override
        public OrderConfirm createFromParcel(Parcel source) {
            return new OrderConfirm(source);
        }

        @Override
        public OrderConfirm[] newArray(int size) {
            return new OrderConfirm[size];
        }
    };
}
