/*
 * A value object for an auction's prices and end time, with getters, setters and Parcelable
 * support. writeToParcel and the Parcel constructor have to agree on field order for an instance
 * to round-trip.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍卖实体类
 */

public class Auction implements Parcelable {
    /**
     * 起拍价格
     */
    private double startUpPrice;
    /**
     * 加价幅度
     */
    private double bidPrice;
    /**
     * 一口价
     */
    private double topPrice;
    /**
     * 结束拍卖时间
     */
    private long endDate;

    /**
     * Leaves every price and endDate at 0 until the setters fill them.
     */
    public Auction() {
    }

    public double getStartUpPrice() {
        return startUpPrice;
    }

    public void setStartUpPrice(double startUpPrice) {
        this.startUpPrice = startUpPrice;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(double topPrice) {
        this.topPrice = topPrice;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three doubles and then a long. The Parcel constructor reads them back in exactly
        // this order, so a new field must go at the same position in both.
        dest.writeDouble(this.startUpPrice);
        dest.writeDouble(this.bidPrice);
        dest.writeDouble(this.topPrice);
        dest.writeLong(this.endDate);
    }

    protected Auction(Parcel in) {
        this.startUpPrice = in.readDouble();
        this.bidPrice = in.readDouble();
        this.topPrice = in.readDouble();
        this.endDate = in.readLong();
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Auction> CREATOR = new Parcelable.Creator<Auction>() {
        @Override
        public Auction createFromParcel(Parcel source) {
            return new Auction(source);
        }

        @Override
        public Auction[] newArray(int size) {
            return new Auction[size];
        }
    };
}
