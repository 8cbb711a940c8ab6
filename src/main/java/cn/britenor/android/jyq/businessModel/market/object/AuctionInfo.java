/*
 * Auction details for display and payment: prices, bid count, timing, the leading bidder as a
 * UserInfoSimple, and order and deposit details. Besides getters and setters, it writes nineteen
 * fields to a Parcel in a fixed order, and the Parcel constructor reads them back one for one.
 * toString lists the fields from id through topBidUser.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AuctionInfo implements Parcelable {
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and topBidUser is printed with its own
        // toString.
        return "AuctionInfo{" +
                "id=" + id +
                ", startUpPrice=" + startUpPrice +
                ", bidPrice=" + bidPrice +
                ", topPrice=" + topPrice +
                ", isResaleable=" + isResaleable +
                ", isEnded=" + isEnded +
                ", remainingTime=" + remainingTime +
                ", timeDesc='" + timeDesc + '\'' +
                ", bidCount=" + bidCount +
                ", endDate=" + endDate +
                ", auctionState=" + auctionState +
                ", auctionStateName='" + auctionStateName + '\'' +
                ", paymentRemainTime=" + paymentRemainTime +
                ", orderNum='" + orderNum + '\'' +
                ", topBidUser=" + topBidUser +
                '}';
    }

    /**
     * 拍卖ID
     **/
    private int id;
    /**
     * 开始拍卖价
     **/
    private double startUpPrice;
    /**
     * 加价幅度
     **/
    private double bidPrice;
    /**
     * 最高价
     **/
    private double topPrice;
    /**
     * 是否可以再次拍卖
     **/
    private int isResaleable;
    /**
     * 是否拍卖结束
     **/
    private int isEnded;
    /**
     * 剩余时间
     **/
    private long remainingTime;
    /**
     * 剩余时间描述
     **/
    private String timeDesc;
    /**
     * 拍卖总出价次数
     **/
    private int bidCount;
    /**
     * 拍卖截止时间（时间戳）
     **/
    private long endDate;
    /*** 拍卖状态 */
    private int auctionState;
    /*** 拍卖状态用户显示*/
    private String auctionStateName;
    /** 拍卖订单支付操作剩余时间 */
    private long paymentRemainTime;
    /**
     * Written and read with writeString and readString, so null survives a parcel round trip.
     */
    private String orderNum;
    /**
     * 竞拍人
     */
    private UserInfoSimple topBidUser;
    /**
     * Written right after topBidUser in the parcel order.
     */
    private double retainPrice;
    /**
     * 卖家缴纳的保证金订单号
     */
    private String sellerDepositOrder;
    /**
     * 买家保证金金额
     */
    private int buyerDeposit;
    /**
     * 买家是否已支付
     */
    private int isPaidBuyerDeposit;

    /**
     * isPaidBuyerDeposit, isEnded and isResaleable are ints rather than booleans. Nothing here
     * checks their values.
     */
    public int getIsPaidBuyerDeposit() {
        return isPaidBuyerDeposit;
    }

    public void setIsPaidBuyerDeposit(int isPaidBuyerDeposit) {
        this.isPaidBuyerDeposit = isPaidBuyerDeposit;
    }

    /**
     * buyerDeposit is an int, so unlike the double price fields it cannot hold a fractional
     * amount.
     */
    public int getBuyerDeposit() {
        return buyerDeposit;
    }

    public void setBuyerDeposit(int buyerDeposit) {
        this.buyerDeposit = buyerDeposit;
    }

    public double getRetainPrice() {
        return retainPrice;
    }

    public void setRetainPrice(double retainPrice) {
        this.retainPrice = retainPrice;
    }

    public String getSellerDepositOrder() {
        return sellerDepositOrder;
    }

    public void setSellerDepositOrder(String sellerDepositOrder) {
        this.sellerDepositOrder = sellerDepositOrder;
    }

    public int getIsResaleable() {
        return isResaleable;
    }

    public void setIsResaleable(int isResaleable) {
        this.isResaleable = isResaleable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(int isEnded) {
        this.isEnded = isEnded;
    }

    /**
     * remainingTime and timeDesc are set separately, and nothing here keeps the description in
     * step with the number.
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getAuctionState() {
        return auctionState;
    }

    public void setAuctionState(int auctionState) {
        this.auctionState = auctionState;
    }

    public String getAuctionStateName() {
        return auctionStateName;
    }

    public void setAuctionStateName(String auctionStateName) {
        this.auctionStateName = auctionStateName;
    }

    public long getPaymentRemainTime() {
        return paymentRemainTime;
    }

    public void setPaymentRemainTime(long paymentRemainTime) {
        this.paymentRemainTime = paymentRemainTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public UserInfoSimple getTopBidUser() {
        return topBidUser;
    }

    public void setTopBidUser(UserInfoSimple topBidUser) {
        this.topBidUser = topBidUser;
    }

    /**
     * The no-argument constructor leaves numbers at 0 and references at null until the setters
     * run.
     */
    public AuctionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must match a read in the Parcel constructor, in the same order and with
        // the same type. For example, reading timeDesc before remainingTime would misread every
        // field after it.
        dest.writeInt(this.id);
        dest.writeDouble(this.startUpPrice);
        dest.writeDouble(this.bidPrice);
        dest.writeDouble(this.topPrice);
        dest.writeInt(this.isResaleable);
        dest.writeInt(this.isEnded);
        dest.writeLong(this.remainingTime);
        dest.writeString(this.timeDesc);
        dest.writeInt(this.bidCount);
        dest.writeLong(this.endDate);
        dest.writeInt(this.auctionState);
        dest.writeString(this.auctionStateName);
        dest.writeLong(this.paymentRemainTime);
        dest.writeString(this.orderNum);
        // writeParcelable records the class name before the object, so a null topBidUser is
        // written as null and restored as null. flags are passed on to UserInfoSimple.
        dest.writeParcelable(this.topBidUser, flags);
        dest.writeDouble(this.retainPrice);
        dest.writeString(this.sellerDepositOrder);
        dest.writeInt(this.buyerDeposit);
        dest.writeInt(this.isPaidBuyerDeposit);
    }

    protected AuctionInfo(Parcel in) {
        this.id = in.readInt();
        this.startUpPrice = in.readDouble();
        this.bidPrice = in.readDouble();
        this.topPrice = in.readDouble();
        this.isResaleable = in.readInt();
        this.isEnded = in.readInt();
        this.remainingTime = in.readLong();
        this.timeDesc = in.readString();
        this.bidCount = in.readInt();
        this.endDate = in.readLong();
        this.auctionState = in.readInt();
        this.auctionStateName = in.readString();
        this.paymentRemainTime = in.readLong();
        this.orderNum = in.readString();
        // Passing UserInfoSimple's class loader lets readParcelable find its CREATOR.
        this.topBidUser = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.retainPrice = in.readDouble();
        this.sellerDepositOrder = in.readString();
        this.buyerDeposit = in.readInt();
        this.isPaidBuyerDeposit = in.readInt();
    }

    /**
     * Android looks up the static field named CREATOR to rebuild AuctionInfo objects from a
     * Parcel.
     */
    public static final Creator<AuctionInfo> CREATOR = new Creator<AuctionInfo>() {
        @Override
        public AuctionInfo createFromParcel(Parcel source) {
            return new AuctionInfo(source);
        }

        @Override
        public AuctionInfo[] newArray(int size) {
            return new AuctionInfo[size];
        }
    };
}
