/*
 * Holds two amounts for a refund application: the largest sum that may be claimed and the postage.
 * It has plain getters and setters, a labelled toString for logging, and Parcel support that
 * writes both doubles in the order they are read back.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.object;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundMaxMoney implements Parcelable {

    @Override
    public String toString() {
        // Labels are in Chinese. For example, maxRefundAmount 50.0 and postFee 8.0 print as
        // RefundMaxMoney{申请退款最大金额=50.0, 邮费=8.0}.
        return "RefundMaxMoney{" +
                "申请退款最大金额=" + maxRefundAmount +
                ", 邮费=" + postFee +
                '}';
    }

    /**
     * 申请退款最大金额
     */
    private double maxRefundAmount;

    /**
     * 邮费
     */
    private double postFee;

    public double getMaxRefundAmount() {
        return maxRefundAmount;
    }

    public void setMaxRefundAmount(double maxRefundAmount) {
        this.maxRefundAmount = maxRefundAmount;
    }


    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    /**
     * Both amounts start at 0.0 until the setters run.
     */
    public RefundMaxMoney() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The maximum amount is written before the postage. The Parcel constructor reads the two
        // doubles in that same order, so swapping either side would swap the values.
        dest.writeDouble(this.maxRefundAmount);
        dest.writeDouble(this.postFee);
    }

    protected RefundMaxMoney(Parcel in) {
        this.maxRefundAmount = in.readDouble();
        this.postFee = in.readDouble();
    }

    public static final Creator<RefundMaxMoney> CREATOR = new Creator<RefundMaxMoney>() {
        @Override
        public RefundMaxMoney createFromParcel(Parcel source) {
            return new RefundMaxMoney(source);
        }

        @Override
        public RefundMaxMoney[] newArray(int size) {
            return new RefundMaxMoney[size];
        }
    };
}
