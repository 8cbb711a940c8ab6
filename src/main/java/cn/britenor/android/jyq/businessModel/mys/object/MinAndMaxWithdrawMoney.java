/*
 * Carries the lower and upper limits for a withdrawal amount as two doubles and passes them
 * through a Parcel, minimum first. Nothing here checks that the minimum is below the maximum, and
 * both stay 0.0 until set.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

public class MinAndMaxWithdrawMoney implements Parcelable{

    /**
     * Package-private rather than private, so other classes in this package can read and write
     * these directly without the accessors.
     */
    double minDrawingAmount;
    double maxDrawingAmount;

    public double getMinDrawingAmount() {
        return minDrawingAmount;
    }

    public void setMinDrawingAmount(double minDrawingAmount) {
        this.minDrawingAmount = minDrawingAmount;
    }

    public double getMaxDrawingAmount() {
        return maxDrawingAmount;
    }

    public void setMaxDrawingAmount(double maxDrawingAmount) {
        this.maxDrawingAmount = maxDrawingAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written minimum then maximum; the Parcel constructor reads in the same order, so
        // swapping either side alone would exchange the two limits.
        dest.writeDouble(this.minDrawingAmount);
        dest.writeDouble(this.maxDrawingAmount);
    }

    public MinAndMaxWithdrawMoney() {
    }

    protected MinAndMaxWithdrawMoney(Parcel in) {
        this.minDrawingAmount = in.readDouble();
        this.maxDrawingAmount = in.readDouble();
    }

    public static final Parcelable.Creator<MinAndMaxWithdrawMoney> CREATOR = new Parcelable.Creator<MinAndMaxWithdrawMoney>() {
        @Override
        public MinAndMaxWithdrawMoney createFromParcel(Parcel source) {
            return new MinAndMaxWithdrawMoney(source);
        }

        @Override
        public MinAndMaxWithdrawMoney[] newArray(int size) {
            return new MinAndMaxWithdrawMoney[size];
        }
    };
}
