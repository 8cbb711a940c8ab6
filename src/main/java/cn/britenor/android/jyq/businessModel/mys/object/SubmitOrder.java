/*
 * Carries an order being submitted: buyer id, remark, freight and price totals, item count, the
 * CommodityInOrder sub-orders, and order, logistics and source types taken from the constants
 * declared at the top. Callers fill it through setters and pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field sequence, with the item
 * list in the middle and the order and source types at the end, so a new field must go in at the
 * same position in both.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitOrder implements Parcelable {
    //来源类型 1 Market 2Fixed Shop
    public static final int SOURCE_TYPE_MARKET = 1;//市场
    /**
     * Values for sourceType: 1 marks goods from the market and 2 goods from a fixed shop.
     */
    public static final int SOURCE_TYPE_SHOP = 2;

    /**
     * Values for orderType; a new instance starts as ORDER_TYPE_NORMAL (3) unless it is set to
     * ORDER_TYPE_AUCTION (6).
     */
    public static final int ORDER_TYPE_AUCTION = 6;
    public static final int ORDER_TYPE_NORMAL = 3;

    //物流类型 1 快递物流   2  到店自提
    public static final int LOGISTICS_TYPE_EXPRESS = 1;//快递物流
    public static final int LOGISTICS_TYPE_BY_SELF = 2;//到店自提

    private String userId;// userId	String	Yes	用户Id
    private String remark;// remark	String	Yes	备注
    private double totalPostFee;// totalPostFee	BigDecimal	Yes	总运费
    private int totalNum;// totalNum	Int	Yes	总商品数量
    private double totalPrice;// totalPrice	BigDecimal	Yes	总金额
    /**
     * Elements are parcelled with writeTypedList, so each one is flattened by CommodityInOrder's
     * own writeToParcel.
     */
    private List<CommodityInOrder> items;// items	CommodityInOrder	Yes	子订单列表

    /**
     * This default applies only to the no-argument constructor; the Parcel constructor overwrites
     * it with the value that was written.
     */
    private int orderType = SubmitOrder.ORDER_TYPE_NORMAL;//订单类型	3

    /**
     * Has no default, so an order whose mode is never set carries 0, which matches neither
     * logistics constant.
     */
    private int logisticsMode;//物流类型

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Declared below its accessors; like logisticsMode, it stays 0 until it is set.
     */
    private int sourceType;//商品来源：1 Market 2Fixed Shop



    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getLogisticsMode() {
        return logisticsMode;
    }

    public void setLogisticsMode(int logisticsMode) {
        this.logisticsMode = logisticsMode;
    }


    public SubmitOrder() {

    }

    /**
     * Reads fields in the order writeToParcel wrote them; createTypedArrayList returns null when a
     * null list was written, so items can come back null.
     */
    protected SubmitOrder(Parcel in) {
        this.userId = in.readString();
        this.remark = in.readString();
        this.totalPostFee = in.readDouble();
        this.totalNum = in.readInt();
        this.totalPrice = in.readDouble();
        this.logisticsMode = in.readInt();
        this.items = in.createTypedArrayList(CommodityInOrder.CREATOR);
        this.orderType = in.readInt();
        this.sourceType= in.readInt();
    }

    @Override
    public String toString() {
        return "SubmitOrder{" +
                "userId='" + userId + '\'' +
                ", remark='" + remark + '\'' +
                ", totalPostFee=" + totalPostFee +
                ", totalNum=" + totalNum +
                ", totalPrice=" + totalPrice +
                ", items=" + items +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getTotalPostFee() {
        return totalPostFee;
    }

    public void setTotalPostFee(double totalPostFee) {
        this.totalPostFee = totalPostFee;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<CommodityInOrder> getItems() {
        return items;
    }

    public void setItems(List<CommodityInOrder> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.remark);
        dest.writeDouble(this.totalPostFee);
        dest.writeInt(this.totalNum);
        dest.writeDouble(this.totalPrice);
        dest.writeInt(this.logisticsMode);
        // writeTypedList writes the element count and then each element, or -1 for a null list;
        // orderType and sourceType follow it, so the reader must finish the list before reading
        // them.
        dest.writeTypedList(this.items);
        dest.writeInt(this.orderType);
        dest.writeInt(this.sourceType);
    }

    /**
     * Factory Android uses to rebuild SubmitOrder instances from a parcel and to allocate arrays
     * of them.
     */
    public static final Creator<SubmitOrder> CREATOR = new Creator<SubmitOrder>() {
        @Override
        public SubmitOrder createFromParcel(Parcel source) {
            return new SubmitOrder(source);
        }

        @Override
        public SubmitOrder[] newArray(int size) {
            return new SubmitOrder[size];
        }
    };
}
