/*
 * Carries one row of a per-currency price summary: the currency's id and name, a count, a total
 * price kept as text, and a display unit. Besides getters and setters, it flattens itself into a
 * Parcel and rebuilds itself from one. toString prints all five fields.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:商品收藏统计价格列表
 */
public class CommPriceItemList implements Parcelable{
    //地区领取该货币的数量
    private int commCount;
    //货币id
    private int currencyId;
    //货币名称
    private String currency;
    //总价格
    private String totalPrice;
    //单位(1000里拉)
    private String diplayItem;

    public int getCommCount() {
        return commCount;
    }

    public void setCommCount(int commCount) {
        this.commCount = commCount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getDiplayItem() {
        return diplayItem;
    }

    public void setDiplayItem(String diplayItem) {
        this.diplayItem = diplayItem;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order currencyId, currency, commCount, totalPrice, diplayItem,
        // which differs from their declaration order. What matters is that the Parcel constructor
        // reads in this same order, so the two must be kept in step.
        dest.writeInt(this.currencyId);
        dest.writeString(this.currency);
        dest.writeInt(this.commCount);
        // totalPrice is a String, so it is parcelled with writeString and passes through
        // unchanged, null included. This class does no numeric parsing of it.
        dest.writeString(this.totalPrice);
        dest.writeString(this.diplayItem);
    }

    public CommPriceItemList() {
    }

    protected CommPriceItemList(Parcel in) {
        this.currencyId = in.readInt();
        this.currency = in.readString();
        this.commCount = in.readInt();
        this.totalPrice = in.readString();
        this.diplayItem = in.readString();
    }

    /**
     * Android calls this static CREATOR to rebuild instances. newArray allocates a null-filled
     * array of the given size.
     */
    public static final Parcelable.Creator<CommPriceItemList> CREATOR = new Parcelable.Creator<CommPriceItemList>() {
        @Override
        public CommPriceItemList createFromParcel(Parcel source) {
            return new CommPriceItemList(source);
        }

        @Override
        public CommPriceItemList[] newArray(int size) {
            return new CommPriceItemList[size];
        }
    };

    @Override
    public String toString() {
        return "CommPriceItemList{" +
                "commCount=" + commCount +
                ", currencyId=" + currencyId +
                ", currency='" + currency + '\'' +
                ", totalPrice=" + totalPrice +
                ", diplayItem='" + diplayItem + '\'' +
                '}';
    }
}
