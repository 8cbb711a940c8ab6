/*
 * Holds a paid order of another kind, such as a community fee, bulk SMS or deposit, and passes it
 * between components as a Parcelable. It has getters but no setters, so within this class the
 * fields are assigned only by the Parcel constructor. writeToParcel and that constructor must keep
 * the same field order.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

/**
 * 其他订单（社群缴费、群发短信、保证金等）
 */
public class OtherOrderItem implements Parcelable {

    private String orderNum;//订单编号
    private double totalPrice;//总金额
    /**
     * A value of 0 means a permanent fee, not zero months.
     */
    private int months;//缴费月数，0 为永久
    private long startTime;//开始时间
    private String paymentTime;//支付时间
    private UserInfoSimple user;//付款人

    public String getOrderNum() {
        return orderNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getMonths() {
        return months;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public UserInfoSimple getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNum);
        dest.writeDouble(this.totalPrice);
        dest.writeInt(this.months);
        dest.writeLong(this.startTime);
        dest.writeString(this.paymentTime);
        // The order is string, double, int, long, string, parcelable. Reading in any other order
        // would shift every later field.
        dest.writeParcelable(this.user, flags);
    }

    public OtherOrderItem() {
    }

    protected OtherOrderItem(Parcel in) {
        this.orderNum = in.readString();
        this.totalPrice = in.readDouble();
        this.months = in.readInt();
        this.startTime = in.readLong();
        this.paymentTime = in.readString();
        // UserInfoSimple's class loader lets the nested parcelable be rebuilt. A null user written
        // above reads back as null.
        this.user = in.readParcelable(UserInfoSimple.class.getClassLoader());
    }

    public static final Parcelable.Creator<OtherOrderItem> CREATOR = new Parcelable.Creator<OtherOrderItem>() {
        @Override
        public OtherOrderItem createFromParcel(Parcel source) {
            return new OtherOrderItem(source);
        }

        @Override
        public OtherOrderItem[] newArray(int size) {
            return new OtherOrderItem[size];
        }
    };
}
