/*
 * Holds the shop header statistics: review counts, favourites, the good-review rate as text,
 * deals, selling items, visits and orders awaiting payment. It implements Parcelable to pass
 * between Android components and Serializable so it can also go through Java serialization. Two
 * Gson annotations map JSON keys that differ from the field names. The Parcel stream holds four
 * ints, the goodRate string and eight more ints, in the order writeToParcel lists them.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description:店铺头部宝贝、交易、信息数据对象
 */
public class ShopInfo implements Parcelable, Serializable {
    private int goodsCount;//好评数量
    private int middlesCount;//中评数量
    private int badsCount;//差评数量
    private int collectedCount;//收藏数量
    /**
     * Kept as the formatted text from the data source rather than a number; nothing in this class
     * parses it.
     */
    private String goodRate;//好评率(123.12%)
    private int dealCount;//成交笔数
    /**
     * An int rather than a boolean, so callers compare against 1 and 0 themselves.
     */
    private int isCollected;//是否收藏(1 是  0 否)
    /**
     * Gson fills sellerNum from the JSON key "sellerCommentCount" and writes it back under that
     * key; without the annotation the field name would not match.
     */
    @SerializedName("sellerCommentCount")
    private int sellerNum;//卖给我的评价数量(像素)
    /**
     * Likewise, Gson maps the JSON key "buyerCommentCount" to buyerNum in both directions.
     */
    @SerializedName("buyerCommentCount")
    private int buyerNum;//我卖给的评价统计数量(像素)
    private int sellingCount;//在售单品数
    private int visitCount;//当天访问次数(有几人访问该店)
    private int historyVisitCount;//历史访问次数(有几次访问该店)
    private int awaitingCount;//待付款订单数量

    @Override
    public String toString() {
        // Prints all thirteen declared fields, with goodRate in quotes because it is a string.
        return "ShopInfo{" +
                "goodsCount=" + goodsCount +
                ", middlesCount=" + middlesCount +
                ", badsCount=" + badsCount +
                ", collectedCount=" + collectedCount +
                ", goodRate='" + goodRate + '\'' +
                ", dealCount=" + dealCount +
                ", isCollected=" + isCollected +
                ", sellerNum=" + sellerNum +
                ", buyerNum=" + buyerNum +
                ", sellingCount=" + sellingCount +
                ", visitCount=" + visitCount +
                ", historyVisitCount=" + historyVisitCount +
                ", awaitingCount=" + awaitingCount +
                '}';
    }

    public int getAwaitingCount() {
        return awaitingCount;
    }

    public void setAwaitingCount(int awaitingCount) {
        this.awaitingCount = awaitingCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getHistoryVisitCount() {
        return historyVisitCount;
    }

    public void setHistoryVisitCount(int historyVisitCount) {
        this.historyVisitCount = historyVisitCount;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public int getSellingCount() {
        return sellingCount;
    }

    public void setSellingCount(int sellingCount) {
        this.sellingCount = sellingCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getMiddlesCount() {
        return middlesCount;
    }

    public void setMiddlesCount(int middlesCount) {
        this.middlesCount = middlesCount;
    }

    public int getBadsCount() {
        return badsCount;
    }

    public void setBadsCount(int badsCount) {
        this.badsCount = badsCount;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public int getDealCount() {
        return dealCount;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public void setSellerNum(int sellerNum) {
        this.sellerNum = sellerNum;
    }

    public int getBuyerNum() {
        return buyerNum;
    }

    public void setBuyerNum(int buyerNum) {
        this.buyerNum = buyerNum;
    }

    /**
     * Leaves every count at 0 and goodRate null until setters or a deserializer fill them.
     */
    public ShopInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order; the Parcel constructor reads them in the same
        // order, so a new field must be added at the same point on both sides.
        dest.writeInt(this.goodsCount);
        dest.writeInt(this.middlesCount);
        dest.writeInt(this.badsCount);
        dest.writeInt(this.collectedCount);
        // goodRate is the only string in the stream, placed between collectedCount and dealCount;
        // a null value round-trips as null through readString.
        dest.writeString(this.goodRate);
        dest.writeInt(this.dealCount);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.sellerNum);
        dest.writeInt(this.buyerNum);
        dest.writeInt(this.sellingCount);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.historyVisitCount);
        dest.writeInt(this.awaitingCount);
    }

    /**
     * Mirrors writeToParcel exactly; moving any one read out of order would shift every later int
     * into the wrong field.
     */
    protected ShopInfo(Parcel in) {
        this.goodsCount = in.readInt();
        this.middlesCount = in.readInt();
        this.badsCount = in.readInt();
        this.collectedCount = in.readInt();
        this.goodRate = in.readString();
        this.dealCount = in.readInt();
        this.isCollected = in.readInt();
        this.sellerNum = in.readInt();
        this.buyerNum = in.readInt();
        this.sellingCount = in.readInt();
        this.visitCount = in.readInt();
        this.historyVisitCount = in.readInt();
        this.awaitingCount = in.readInt();
    }

    /**
     * Android calls this to rebuild a ShopInfo from a Parcel, and newArray gives typed arrays for
     * Parcel array reads.
     */
    public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            return new ShopInfo(source);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
}
