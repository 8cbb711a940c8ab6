/*
 * Holds one purchased item of an order along with the order, buyer, seller and after-sale details
 * around it, and lets it travel between Android components as a Parcelable. The getters and
 * setters read and write the fields directly and check nothing. writeToParcel flattens every field
 * in one fixed sequence. The Parcel constructor, reached through CREATOR, reads the fields back in
 * that same sequence, so the two lists must always change together. toString gives a one-line dump
 * of most fields for logging.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.entity.Photo;

/**
 * Defines no equals or hashCode, so two instances with identical field values still compare
 * unequal and are treated as different keys in sets and maps.
 */
public class OrderShopInfo implements Parcelable {

    /**
     * Flag values for isModifyPrice: IS_MODIFY_PRICE_YES (1) marks a changed price and
     * IS_MODIFY_PRICE_NO (0) an unchanged one. The field itself is a plain int, and
     * setIsModifyPrice stores whatever number it is given.
     */
    public static final int IS_MODIFY_PRICE_YES = 1;
    public static final int IS_MODIFY_PRICE_NO = 0;

    /**
     * 用于放置用户选择的类型
     */
    private int userLocalSelectedType;
    private int id;
    private int orderId; //订单Id
    private String orderNum; //商家订单号
    private int itemState; // 订单的状态
    /**
     * Kept as a String, unlike int flags such as isModifyPrice and isService, so callers must
     * compare it as text rather than against 0 or 1.
     */
    private String isFreeShipping;//是否包邮
    private long postTime;
    private long dealTime;
    private double postFee; //邮费
    private double unitPrice; //实时单价
    private double unitPricePre; //优惠单价
    private double originPrice; //原销售价
    private int pid;
    private int commodityPhase;
    private String specification;
    private String title;
    private int count;
    private int logisticsId;
    /**
     * Kept apart from itemState, which has its own getter and setter. Nothing in this class keeps
     * the two in step, so they can hold different values at the same time.
     */
    private int orderState;//所属订单的状态
    private int isModifyPrice; //是否修改了价格
    private int buyerId;
    private String buyerUserName;
    private String buyerOrderItemState;
    /**
     * Nested Parcelable that may be null, because writeParcelable and readParcelable carry a null
     * through as null.
     */
    private UserIMInfo buyerIMInfo;
    private int sellerId;
    private String sellerUserName;
    /**
     * sellerOrderItemState and buyerOrderItemState are Strings, while refundType, refundState and
     * state below are ints. No field is derived from or checked against any other, so each must be
     * set on its own.
     */
    private String sellerOrderItemState;// 商品售后状态
    private UserIMInfo sellerIMInfo;
    private Photo cover; //封面
    private int isService; //是否允许申请售后
    private int refundType;//当前售后单的类型
    private int refundState;//当前售后单的状态
    private int state; //售后状态
    private int isShow;
    private String buyerRefundStateName; //买家售后类型名称
    private String sellerRefundStateName;// 卖家售后类型名称
    private long refundDateTime;
    /**
     * Stored exactly as given. Nothing here derives it from unitPrice, count and postFee, so
     * changing count through setCount leaves totalPrice as it was.
     */
    private double totalPrice; //订单总价
    private double refundAmount;
    private long buyerRefundRemainingTime; //退货申请卖家不处理，自动同意的剩余时间
    private long sellerRefundRemainingTime; //退货申请买家不处理，自动取消的剩余时间
    private AddressItem sellerAddress;//卖家的收货地址
    private String sellerReturnRemark;//卖家退货备注

    private int ableApplyRefundId; //可以申请售后的售后id
    private int refundId; //正在申请 or 已申请成功的售后id

    private String styleName;
    private int displayType;
    private String communityName;

    /**
     * No setter exists for either of these two fields. Inside this class only the Parcel
     * constructor assigns them, so on an instance built with the no-argument constructor they stay
     * null until set some other way.
     */
    private SimpleUserInfo sellerUserInfo;
    private SimpleUserInfo buyerUserInfo; //商家和买家的用户名和头像

    /**
     * Prints the fields in declaration order but stops at displayType, so communityName,
     * sellerUserInfo and buyerUserInfo never appear in the output. Nested objects print through
     * their own toString. A null String prints between its quotes as 'null'.
     */
    @Override
    public String toString() {
        return "OrderShopInfo{" +
                "userLocalSelectedType=" + userLocalSelectedType +
                ", id=" + id +
                ", orderId=" + orderId +
                ", orderNum='" + orderNum + '\'' +
                ", itemState=" + itemState +
                ", isFreeShipping='" + isFreeShipping + '\'' +
                ", postTime=" + postTime +
                ", dealTime=" + dealTime +
                ", postFee=" + postFee +
                ", unitPrice=" + unitPrice +
                ", unitPricePre=" + unitPricePre +
                ", originPrice=" + originPrice +
                ", pid=" + pid +
                ", commodityPhase=" + commodityPhase +
                ", specification='" + specification + '\'' +
                ", title='" + title + '\'' +
                ", count=" + count +
                ", logisticsId=" + logisticsId +
                ", orderState=" + orderState +
                ", isModifyPrice=" + isModifyPrice +
                ", buyerId=" + buyerId +
                ", buyerUserName='" + buyerUserName + '\'' +
                ", buyerOrderItemState='" + buyerOrderItemState + '\'' +
                ", buyerIMInfo=" + buyerIMInfo +
                ", sellerId=" + sellerId +
                ", sellerUserName='" + sellerUserName + '\'' +
                ", sellerOrderItemState='" + sellerOrderItemState + '\'' +
                ", sellerIMInfo=" + sellerIMInfo +
                ", cover=" + cover +
                ", isService=" + isService +
                ", refundType=" + refundType +
                ", refundState=" + refundState +
                ", state=" + state +
                ", isShow=" + isShow +
                ", buyerRefundStateName='" + buyerRefundStateName + '\'' +
                ", sellerRefundStateName='" + sellerRefundStateName + '\'' +
                ", refundDateTime=" + refundDateTime +
                ", totalPrice=" + totalPrice +
                ", refundAmount=" + refundAmount +
                ", buyerRefundRemainingTime=" + buyerRefundRemainingTime +
                ", sellerRefundRemainingTime=" + sellerRefundRemainingTime +
                ", sellerAddress=" + sellerAddress +
                ", sellerReturnRemark='" + sellerReturnRemark + '\'' +
                ", ableApplyRefundId=" + ableApplyRefundId +
                ", refundId=" + refundId +
                ", styleName='" + styleName + '\'' +
                ", displayType=" + displayType +
                '}';
    }

    public SimpleUserInfo getBuyerUserInfo() {
        return buyerUserInfo;
    }

    public SimpleUserInfo getSellerUserInfo() {
        return sellerUserInfo;
    }

    public int getIsModifyPrice() {
        return isModifyPrice;
    }

    public void setIsModifyPrice(int isModifyPrice) {
        this.isModifyPrice = isModifyPrice;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Static accessor for the same shared CREATOR instance that Parcel uses to rebuild objects.
     * Calling it through any instance returns that one field.
     */
    public static Parcelable.Creator<OrderShopInfo> getCREATOR() {
        return CREATOR;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setAbleApplyRefundId(int ableApplyRefundId) {
        this.ableApplyRefundId = ableApplyRefundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * This value is selected locally, yet writeToParcel writes it first like the server fields, so
     * it survives a round trip through a Parcel.
     */
    public int getUserLocalSelectedType() {
        return userLocalSelectedType;
    }

    public void setUserLocalSelectedType(int userLocalSelectedType) {
        this.userLocalSelectedType = userLocalSelectedType;
    }

    public int getAbleApplyRefundId() {
        return ableApplyRefundId;
    }

    public int getRefundId() {
        return refundId;
    }

    public String getSellerReturnRemark() {
        return sellerReturnRemark;
    }

    public void setSellerReturnRemark(String sellerReturnRemark) {
        this.sellerReturnRemark = sellerReturnRemark;
    }

    public AddressItem getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(AddressItem sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public UserIMInfo getBuyerIMInfo() {
        return buyerIMInfo;
    }

    public void setBuyerIMInfo(UserIMInfo buyerIMInfo) {
        this.buyerIMInfo = buyerIMInfo;
    }

    public String getBuyerOrderItemState() {
        return buyerOrderItemState;
    }

    public void setBuyerOrderItemState(String buyerOrderItemState) {
        this.buyerOrderItemState = buyerOrderItemState;
    }

    public void setBuyerRefundRemainingTime(long buyerRefundRemainingTime) {
        this.buyerRefundRemainingTime = buyerRefundRemainingTime;
    }

    public String getBuyerRefundStateName() {
        return buyerRefundStateName;
    }

    public void setBuyerRefundStateName(String buyerRefundStateName) {
        this.buyerRefundStateName = buyerRefundStateName;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public int getCommodityPhase() {
        return commodityPhase;
    }

    public void setCommodityPhase(int commodityPhase) {
        this.commodityPhase = commodityPhase;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getIsService() {
        return isService;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public long getRefundDateTime() {
        return refundDateTime;
    }

    public void setRefundDateTime(long refundDateTime) {
        this.refundDateTime = refundDateTime;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public UserIMInfo getSellerIMInfo() {
        return sellerIMInfo;
    }

    public void setSellerIMInfo(UserIMInfo sellerIMInfo) {
        this.sellerIMInfo = sellerIMInfo;
    }

    public String getSellerOrderItemState() {
        return sellerOrderItemState;
    }

    public void setSellerOrderItemState(String sellerOrderItemState) {
        this.sellerOrderItemState = sellerOrderItemState;
    }

    public long getSellerRefundRemainingTime() {
        return sellerRefundRemainingTime;
    }

    public long getBuyerRefundRemainingTime() {
        return buyerRefundRemainingTime;
    }

    public void setSellerRefundRemainingTime(long sellerRefundRemainingTime) {
        this.sellerRefundRemainingTime = sellerRefundRemainingTime;
    }

    public String getSellerRefundStateName() {
        return sellerRefundStateName;
    }

    public void setSellerRefundStateName(String sellerRefundStateName) {
        this.sellerRefundStateName = sellerRefundStateName;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getUnitPricePre() {
        return unitPricePre;
    }

    public void setUnitPricePre(double unitPricePre) {
        this.unitPricePre = unitPricePre;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Every numeric field starts at 0 and every reference at null. Since IS_MODIFY_PRICE_NO is 0,
     * a new instance reads as price not modified, and orderId and id both read as 0.
     */
    public OrderShopInfo() {
    }


    /**
     * Returns 0 because no field of this class is itself a file descriptor, and that is the only
     * content flag Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as a raw value, with no field names and no count, in a fixed sequence. The
     * Parcel constructor must read the same types in the same order. For example, swapping only
     * the writeInt calls for id and orderId here would rebuild an object whose id holds the old
     * orderId and whose orderId holds the old id. A new field must be appended at matching
     * positions in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userLocalSelectedType);
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeInt(this.itemState);
        dest.writeString(this.isFreeShipping);
        dest.writeLong(this.postTime);
        dest.writeLong(this.dealTime);
        dest.writeDouble(this.postFee);
        dest.writeDouble(this.unitPrice);
        dest.writeDouble(this.unitPricePre);
        dest.writeDouble(this.originPrice);
        dest.writeInt(this.pid);
        dest.writeInt(this.commodityPhase);
        dest.writeString(this.specification);
        dest.writeString(this.title);
        dest.writeInt(this.count);
        dest.writeInt(this.logisticsId);
        dest.writeInt(this.orderState);
        dest.writeInt(this.isModifyPrice);
        dest.writeInt(this.buyerId);
        dest.writeString(this.buyerUserName);
        dest.writeString(this.buyerOrderItemState);
        // Nested objects go through writeParcelable, which records the class name ahead of the
        // object's own data. The constant 0 is passed as the flags instead of the incoming flags
        // argument.
        dest.writeParcelable(this.buyerIMInfo, 0);
        dest.writeInt(this.sellerId);
        dest.writeString(this.sellerUserName);
        dest.writeString(this.sellerOrderItemState);
        dest.writeParcelable(this.sellerIMInfo, 0);
        dest.writeParcelable(this.cover, 0);
        dest.writeInt(this.isService);
        dest.writeInt(this.refundType);
        dest.writeInt(this.refundState);
        dest.writeInt(this.state);
        dest.writeInt(this.isShow);
        dest.writeString(this.buyerRefundStateName);
        dest.writeString(this.sellerRefundStateName);
        dest.writeLong(this.refundDateTime);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.refundAmount);
        dest.writeLong(this.buyerRefundRemainingTime);
        dest.writeLong(this.sellerRefundRemainingTime);
        dest.writeParcelable(this.sellerAddress, 0);
        dest.writeString(this.sellerReturnRemark);
        dest.writeInt(this.ableApplyRefundId);
        dest.writeInt(this.refundId);
        dest.writeString(this.styleName);
        dest.writeInt(this.displayType);
        // These last three values mirror the last three reads in the Parcel constructor, so any
        // field added later belongs after them in both places.
        dest.writeString(this.communityName);
        dest.writeParcelable(this.sellerUserInfo, 0);
        dest.writeParcelable(this.buyerUserInfo, 0);
    }

    /**
     * Rebuilds an instance by reading back, one per field, the values writeToParcel stored. A type
     * mismatch, such as reading an int where a long was written, does not fail at that field.
     * Instead it shifts every later read onto the wrong bytes, so all following fields come back
     * wrong.
     */
    protected OrderShopInfo(Parcel in) {
        this.userLocalSelectedType = in.readInt();
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.orderNum = in.readString();
        this.itemState = in.readInt();
        this.isFreeShipping = in.readString();
        this.postTime = in.readLong();
        this.dealTime = in.readLong();
        this.postFee = in.readDouble();
        this.unitPrice = in.readDouble();
        this.unitPricePre = in.readDouble();
        this.originPrice = in.readDouble();
        this.pid = in.readInt();
        this.commodityPhase = in.readInt();
        this.specification = in.readString();
        this.title = in.readString();
        this.count = in.readInt();
        this.logisticsId = in.readInt();
        this.orderState = in.readInt();
        this.isModifyPrice = in.readInt();
        this.buyerId = in.readInt();
        this.buyerUserName = in.readString();
        this.buyerOrderItemState = in.readString();
        // Each nested read passes the class loader of the expected type, so readParcelable can
        // find that class's CREATOR from the recorded class name.
        this.buyerIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        this.sellerId = in.readInt();
        this.sellerUserName = in.readString();
        this.sellerOrderItemState = in.readString();
        this.sellerIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        this.isService = in.readInt();
        this.refundType = in.readInt();
        this.refundState = in.readInt();
        this.state = in.readInt();
        this.isShow = in.readInt();
        this.buyerRefundStateName = in.readString();
        this.sellerRefundStateName = in.readString();
        this.refundDateTime = in.readLong();
        this.totalPrice = in.readDouble();
        this.refundAmount = in.readDouble();
        this.buyerRefundRemainingTime = in.readLong();
        this.sellerRefundRemainingTime = in.readLong();
        this.sellerAddress = in.readParcelable(AddressItem.class.getClassLoader());
        this.sellerReturnRemark = in.readString();
        this.ableApplyRefundId = in.readInt();
        this.refundId = in.readInt();
        this.styleName = in.readString();
        this.displayType = in.readInt();
        this.communityName = in.readString();
        this.sellerUserInfo = in.readParcelable(SimpleUserInfo.class.getClassLoader());
        this.buyerUserInfo = in.readParcelable(SimpleUserInfo.class.getClassLoader());
    }

    /**
     * Used by Parcel and Bundle to rebuild instances. createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Creator<OrderShopInfo> CREATOR = new Creator<OrderShopInfo>() {
        @Override
        public OrderShopInfo createFromParcel(Parcel source) {
            return new OrderShopInfo(source);
        }

        @Override
        public OrderShopInfo[] newArray(int size) {
            return new OrderShopInfo[size];
        }
    };
}
