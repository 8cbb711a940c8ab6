/*
 * Carries appraisal statistics in two mirrored groups, buyer-side and seller-side. Each group has
 * good, middle and bad counts, a total, and a pre-formatted good rate, and two further counts
 * stand outside both groups. AppraiseListHeaderHelper reads one group to fill its header, showing
 * the rate string as given and the counts as text. The object moves across a Parcel through
 * writeToParcel and the protected constructor, which must read the twelve fields in the order they
 * were written.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AppraiseStatisticsInfo implements Parcelable {

    /**
     * buyerGoodsCount : 0
     * buyerMiddlesCount : 0
     * buyerBadsCount : 0
     * buyerTotalCount : 0
     * buyerGoodRate : string
     * sellerGoodsCount : 0
     * sellerMiddlesCount : 0
     * sellerBadsCount : 0
     * sellerTotalCount : 0
     * sellerGoodRate : string
     * giveBuyerCount : 0
     * giveSellerCount : 0
     */

    private int buyerGoodsCount;
    /**
     * The buyer counts are kept independently. Nothing here checks that buyerTotalCount equals the
     * sum of the good, middle and bad counts, so the header's x/y shows whatever totals were
     * supplied.
     */
    private int buyerMiddlesCount;
    private int buyerBadsCount;
    private int buyerTotalCount;
    /**
     * This is a String, not a number, so the header prints it verbatim (for example "98%") with no
     * formatting or rounding in this class. It is null until set.
     */
    private String buyerGoodRate;
    /**
     * The seller group mirrors the buyer group field for field. The header picks it for any state
     * other than STATE_BUYER.
     */
    private int sellerGoodsCount;
    private int sellerMiddlesCount;
    private int sellerBadsCount;
    private int sellerTotalCount;
    private String sellerGoodRate;
    /**
     * These sit outside both groups and are parcelled after sellerGoodRate as the final two ints.
     */
    private int giveBuyerCount;
    private int giveSellerCount;

    @Override
    public String toString() {
        return "AppraiseStatisticsInfo{" +
                "buyerBadsCount=" + buyerBadsCount +
                ", buyerGoodsCount=" + buyerGoodsCount +
                ", buyerMiddlesCount=" + buyerMiddlesCount +
                ", buyerTotalCount=" + buyerTotalCount +
                ", buyerGoodRate='" + buyerGoodRate + '\'' +
                ", sellerGoodsCount=" + sellerGoodsCount +
                ", sellerMiddlesCount=" + sellerMiddlesCount +
                ", sellerBadsCount=" + sellerBadsCount +
                ", sellerTotalCount=" + sellerTotalCount +
                ", sellerGoodRate='" + sellerGoodRate + '\'' +
                ", giveBuyerCount=" + giveBuyerCount +
                ", giveSellerCount=" + giveSellerCount +
                '}';
    }

    public int getBuyerBadsCount() {
        return buyerBadsCount;
    }

    public void setBuyerBadsCount(int buyerBadsCount) {
        this.buyerBadsCount = buyerBadsCount;
    }

    public String getBuyerGoodRate() {
        return buyerGoodRate;
    }

    public void setBuyerGoodRate(String buyerGoodRate) {
        this.buyerGoodRate = buyerGoodRate;
    }

    public int getBuyerGoodsCount() {
        return buyerGoodsCount;
    }

    public void setBuyerGoodsCount(int buyerGoodsCount) {
        this.buyerGoodsCount = buyerGoodsCount;
    }

    public int getBuyerMiddlesCount() {
        return buyerMiddlesCount;
    }

    public void setBuyerMiddlesCount(int buyerMiddlesCount) {
        this.buyerMiddlesCount = buyerMiddlesCount;
    }

    public int getBuyerTotalCount() {
        return buyerTotalCount;
    }

    public void setBuyerTotalCount(int buyerTotalCount) {
        this.buyerTotalCount = buyerTotalCount;
    }

    public int getGiveBuyerCount() {
        return giveBuyerCount;
    }

    public void setGiveBuyerCount(int giveBuyerCount) {
        this.giveBuyerCount = giveBuyerCount;
    }

    public int getGiveSellerCount() {
        return giveSellerCount;
    }

    public void setGiveSellerCount(int giveSellerCount) {
        this.giveSellerCount = giveSellerCount;
    }

    public int getSellerBadsCount() {
        return sellerBadsCount;
    }

    public void setSellerBadsCount(int sellerBadsCount) {
        this.sellerBadsCount = sellerBadsCount;
    }

    public String getSellerGoodRate() {
        return sellerGoodRate;
    }

    public void setSellerGoodRate(String sellerGoodRate) {
        this.sellerGoodRate = sellerGoodRate;
    }

    public int getSellerGoodsCount() {
        return sellerGoodsCount;
    }

    public void setSellerGoodsCount(int sellerGoodsCount) {
        this.sellerGoodsCount = sellerGoodsCount;
    }

    public int getSellerMiddlesCount() {
        return sellerMiddlesCount;
    }

    public void setSellerMiddlesCount(int sellerMiddlesCount) {
        this.sellerMiddlesCount = sellerMiddlesCount;
    }

    public int getSellerTotalCount() {
        return sellerTotalCount;
    }

    public void setSellerTotalCount(int sellerTotalCount) {
        this.sellerTotalCount = sellerTotalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the buyer group, then the seller group, then the two give counts. The constructor
        // below must read in exactly this order, since a Parcel carries no field names.
        dest.writeInt(this.buyerGoodsCount);
        dest.writeInt(this.buyerMiddlesCount);
        dest.writeInt(this.buyerBadsCount);
        dest.writeInt(this.buyerTotalCount);
        // writeString accepts null, and readString returns it as null, so an unset rate survives
        // the round trip.
        dest.writeString(this.buyerGoodRate);
        dest.writeInt(this.sellerGoodsCount);
        dest.writeInt(this.sellerMiddlesCount);
        dest.writeInt(this.sellerBadsCount);
        dest.writeInt(this.sellerTotalCount);
        dest.writeString(this.sellerGoodRate);
        dest.writeInt(this.giveBuyerCount);
        dest.writeInt(this.giveSellerCount);
    }

    public AppraiseStatisticsInfo() {
    }

    protected AppraiseStatisticsInfo(Parcel in) {
        this.buyerGoodsCount = in.readInt();
        this.buyerMiddlesCount = in.readInt();
        this.buyerBadsCount = in.readInt();
        this.buyerTotalCount = in.readInt();
        this.buyerGoodRate = in.readString();
        this.sellerGoodsCount = in.readInt();
        this.sellerMiddlesCount = in.readInt();
        this.sellerBadsCount = in.readInt();
        this.sellerTotalCount = in.readInt();
        this.sellerGoodRate = in.readString();
        this.giveBuyerCount = in.readInt();
        this.giveSellerCount = in.readInt();
    }

    /**
     * CREATOR is the hook Parcel uses to rebuild the object through the protected constructor.
     * newArray serves typed array reads.
     */
    public static final Parcelable.Creator<AppraiseStatisticsInfo> CREATOR = new Parcelable.Creator<AppraiseStatisticsInfo>() {
        @Override
        public AppraiseStatisticsInfo createFromParcel(Parcel source) {
            return new AppraiseStatisticsInfo(source);
        }

        @Override
        public AppraiseStatisticsInfo[] newArray(int size) {
            return new AppraiseStatisticsInfo[size];
        }
    };
}
