/*
 * Holds one order as a plain data object with getters and setters, plus int constants for the
 * coded values that some of its fields carry (order type, prolonged flag, evaluation state,
 * logistics mode, post-menu flag, source). It implements Android's Parcelable so it can be passed
 * between components. writeToParcel flattens every instance field in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * The shop entries in items and the nested address, IM-info, user-info and cover objects travel as
 * Parcelables of their own. The parcel carries no field names, so the write and read methods must
 * be kept in step whenever a field is added, removed or reordered.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.util.List;

/**
 * 订单item
 *
 */
public class OrderItem implements Parcelable {

    /**
     * Codes for the orderType field. They are plain ints with no check, so setOrderType and the
     * parcel accept any value, including ones outside 1 to 6.
     */
    public static final int ORDER_TYPE_ORDER = 1;
    //悬赏
    public static final int ORDER_TYPE_REWARD = 2;
    //广场多件
    public static final int ORDER_TYPE_MULTI_ORDER = 3;
    //保证金订单
    public static final int ORDER_TYPE_BOND_ORDER = 4;
    //义务订单
    public static final int ORDER_TYPE_PROMISE_ORDER = 5;
    //拍品订单
    public static final int ORDER_TYPE_PAI_ORDER = 6;

    /**
     * 是否延长
     */
    public static final int IS_PROLONGED = 1;
    /**
     * These are the two values for isProlonged. A freshly built OrderItem reads as
     * IS_NOT_PROLONGED because int fields default to zero.
     */
    public static final int IS_NOT_PROLONGED = 0;

    /**
     *未评价
     */
    public static final int UNEVALUATE = 0;

    /**
     * Matches the 3 noted on orderSourceType for WeChat orders. A normal order uses 0, which is
     * also the value of a new instance until it is set.
     */
    public static final int TYPE_SOURCE_WEIXIN = 3;//订单来源  微信

    /**
     * 已评价
     */
    public static final int EVALUATE = 3;
    /**
     * 买家已评价
     */
    public static final int BUYER_EVALUATE = 1;
    /**
     * 卖家已评价
     */
    public static final int SELLER_EVALUATE = 2;
    /**
     * 物流方式
     */
    public static final int LOGISTICSMODE_NONE = 0;
    /**
     * Values for logisticsMode, listed with LOGISTICSMODE_NONE above. Because int fields start at
     * 0, an order whose mode was never set reads as LOGISTICSMODE_NONE.
     */
    public static final int LOGISTICSMODE_EXPRESS = 1;
    public static final int LOGISTICSMODE_PICUP = 2;

    /**
     * 是否显示发货提交按钮
     */
    public static final int IS_SHOW_POST_MENU_NO = 0;
    /**
     * With IS_SHOW_POST_MENU_NO, these are the two values for isShowPostMenu. The default 0 means
     * the flag is off until it is set.
     */
    public static final int IS_SHOW_POST_MENU_YES = 1;

    /**
     * Declared first but written and read near the end of the parcel. Declaration order in the
     * class has no bearing on parcel order; only the sequence inside writeToParcel and the Parcel
     * constructor counts.
     */
    private int displayType;
    /**
     * 显示title
     */
    private String showTitle = "";
    /**
     * 订单ID
     */
    private int id;
    /**
     * 订单号
     */
    private String orderNum;
    /**
     * 订单状态
     */
    private int orderState;
    /**
     * Coded ints with no constants in this class. They are copied through the parcel as they are.
     */
    private int isPart;
    private int payType;

    /**
     * Stored on its own rather than derived from items, and nothing here keeps it in step with the
     * size of items.
     */
    private int totalNum;

    /**
     * Parcelled with writeTypedList and rebuilt as a new ArrayList by createTypedArrayList. A null
     * list comes back as null, and an empty one comes back empty.
     */
    private List<OrderShopInfo> items;

    /**
     * Last value in the parcel. Its accessors sit just below it rather than with the others.
     */
    private int wxBuyerId;

    public int getWxBuyerId() {
        return wxBuyerId;
    }

    public void setWxBuyerId(int wxBuyerId) {
        this.wxBuyerId = wxBuyerId;
    }

    /**
     * 订单类型
     */
    private int orderType;
    /**
     * 是否延长收货
     */
    private int isProlonged;
    /**
     * 自动确认开始时间
     */
    private long endTime;
    /**
     * 自动确认结束时间
     */
    private long confirmReceiptEndTime;
    /**
     * 关闭理由
     */
    private String closeReason;
    /**
     * 评价状态
     */
    private int evaluateType;

    /**
     * Expected to hold one of the LOGISTICSMODE_* codes, but any int is stored and parcelled
     * unchanged.
     */
    private int logisticsMode;
    /**
     * Expected to hold one of the IS_SHOW_POST_MENU_* values.
     */
    private int isShowPostMenu;
    /**
     * 订单创建时间
     */
    private long createTime;
    /**
     * 付款时间
     */
    private long paymentTime;
    /**
     * Like the other long timestamps, these are only stored, copied and printed raw by toString;
     * no code here compares or formats them.
     */
    private long postTime;
    private long dealTime;
    /**
     * 完成交易
     */
    private long finishTime;
    /**
     * 预邮费
     */
    private double postFeePre;
    /**
     * 邮费
     */
    private double postFee;
    /**
     * Prices and fees are doubles, so they carry binary floating-point rounding. No total is
     * computed here; each value is stored exactly as given.
     */
    private double totalPricePre;
    private double totalPrice;
    private int sellerId;
    private String sellerUserName;
    private String sellerOrderState;
    private String sellerRemark;
    /**
     * Nested Parcelable. writeParcelable records it with its class, and it is read back with
     * UserIMInfo's class loader; a null value survives the round trip as null.
     */
    private UserIMInfo sellerIMInfo;
    /**
     * Kept apart from the buyer-side address field; the two AddressItem objects occupy separate
     * slots in the parcel.
     */
    private AddressItem sellerAddress;
    private int sellerSex;
    private String sellerUserPicture;
    private int buyerId;
    private String buyerUserName;
    /**
     * An int id stored alongside the address object, with no link enforced between the two.
     */
    private int addressId;
    private String buyerRemark;
    private String buyerOrderState;
    private UserIMInfo buyerIMInfo;
    private int buyerSex;
    private String buyerUserPicture;
    private int logisticsId;
    /**
     * Independent of both addressId and sellerAddress. Each is set and parcelled on its own.
     */
    private AddressItem address;
    private UserInfoSimple buyerUserInfo;//买家的userInfo

    private UserInfoSimple sellerUserInfo;//卖家的userInfo

    private String title;
    /**
     * Nested Parcelable read with CommonPicture's class loader. It sits between title and
     * styleName in the parcel.
     */
    private CommonPicture cover;
    private String styleName;

    private int orderSourceType;//订单来源：正常订单 0， 微信订单 3



    /**
     * Leaves every string and object null except showTitle, which starts as an empty string, and
     * every number at zero. Callers fill the fields through the setters.
     */
    public OrderItem() {
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public UserInfoSimple getBuyerUserInfo() {
        return buyerUserInfo;
    }

    public void setBuyerUserInfo(UserInfoSimple buyerUserInfo) {
        this.buyerUserInfo = buyerUserInfo;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public CommonPicture getCover() {
        return cover;
    }

    public void setCover(CommonPicture cover) {
        this.cover = cover;
    }

    public UserInfoSimple getSellerUserInfo() {
        return sellerUserInfo;
    }

    public void setSellerUserInfo(UserInfoSimple sellerUserInfo) {
        this.sellerUserInfo = sellerUserInfo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getIsProlonged() {
        return isProlonged;
    }

    public void setIsProlonged(int isProlonged) {
        this.isProlonged = isProlonged;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getConfirmReceiptEndTime() {
        return confirmReceiptEndTime;
    }

    public void setConfirmReceiptEndTime(long confirmReceiptEndTime) {
        this.confirmReceiptEndTime = confirmReceiptEndTime;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public int getLogisticsMode() {
        return logisticsMode;
    }

    public void setLogisticsMode(int logisticsMode) {
        this.logisticsMode = logisticsMode;
    }

    public int getIsShowPostMenu() {
        return isShowPostMenu;
    }

    public void setIsShowPostMenu(int isShowPostMenu) {
        this.isShowPostMenu = isShowPostMenu;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public double getPostFeePre() {
        return postFeePre;
    }

    public void setPostFeePre(double postFeePre) {
        this.postFeePre = postFeePre;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public double getTotalPricePre() {
        return totalPricePre;
    }

    public void setTotalPricePre(double totalPricePre) {
        this.totalPricePre = totalPricePre;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public String getSellerOrderState() {
        return sellerOrderState;
    }

    public void setSellerOrderState(String sellerOrderState) {
        this.sellerOrderState = sellerOrderState;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public UserIMInfo getSellerIMInfo() {
        return sellerIMInfo;
    }

    public void setSellerIMInfo(UserIMInfo sellerIMInfo) {
        this.sellerIMInfo = sellerIMInfo;
    }

    public AddressItem getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(AddressItem sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public int getSellerSex() {
        return sellerSex;
    }

    public void setSellerSex(int sellerSex) {
        this.sellerSex = sellerSex;
    }

    public String getSellerUserPicture() {
        return sellerUserPicture;
    }

    public void setSellerUserPicture(String sellerUserPicture) {
        this.sellerUserPicture = sellerUserPicture;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getBuyerOrderState() {
        return buyerOrderState;
    }

    public void setBuyerOrderState(String buyerOrderState) {
        this.buyerOrderState = buyerOrderState;
    }

    public UserIMInfo getBuyerIMInfo() {
        return buyerIMInfo;
    }

    public void setBuyerIMInfo(UserIMInfo buyerIMInfo) {
        this.buyerIMInfo = buyerIMInfo;
    }

    public int getBuyerSex() {
        return buyerSex;
    }

    public void setBuyerSex(int buyerSex) {
        this.buyerSex = buyerSex;
    }

    public String getBuyerUserPicture() {
        return buyerUserPicture;
    }

    public void setBuyerUserPicture(String buyerUserPicture) {
        this.buyerUserPicture = buyerUserPicture;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public AddressItem getAddress() {
        return address;
    }

    public void setAddress(AddressItem address) {
        this.address = address;
    }

    /**
     * Static getters that return the public constants. The getter and the constant give the same
     * value.
     */
    public static int getIsNotProlonged() {
        return IS_NOT_PROLONGED;
    }

    public static int getLogisticsmodeNone() {
        return LOGISTICSMODE_NONE;
    }

    public static int getLogisticsmodeExpress() {
        return LOGISTICSMODE_EXPRESS;
    }

    public static int getLogisticsmodePicup() {
        return LOGISTICSMODE_PICUP;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read must match the write
     * at the same position in both type and order. Reading an int where a string was written, or
     * skipping a value, shifts every later read and yields wrong values or an exception. The
     * constructor is protected, so other code normally reaches it through CREATOR.
     */
    protected OrderItem(Parcel in) {
        showTitle = in.readString();
        id = in.readInt();
        orderNum = in.readString();
        orderState = in.readInt();
        isPart = in.readInt();
        payType = in.readInt();
        // Reads each element through OrderShopInfo.CREATOR, so OrderShopInfo must itself be
        // Parcelable with a matching CREATOR.
        items = in.createTypedArrayList(OrderShopInfo.CREATOR);
        isProlonged = in.readInt();
        endTime = in.readLong();
        confirmReceiptEndTime = in.readLong();
        closeReason = in.readString();
        evaluateType = in.readInt();
        logisticsMode = in.readInt();
        isShowPostMenu = in.readInt();
        orderType = in.readInt();
        createTime = in.readLong();
        paymentTime = in.readLong();
        postTime = in.readLong();
        dealTime = in.readLong();
        finishTime = in.readLong();
        postFeePre = in.readDouble();
        postFee = in.readDouble();
        totalPricePre = in.readDouble();
        totalPrice = in.readDouble();
        sellerId = in.readInt();
        sellerUserName = in.readString();
        sellerOrderState = in.readString();
        sellerRemark = in.readString();
        // Each nested object is read with the class loader of its declared type. This lets the
        // class name stored by writeParcelable be resolved when the parcel is read.
        sellerIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        sellerAddress = in.readParcelable(AddressItem.class.getClassLoader());
        sellerSex = in.readInt();
        sellerUserPicture = in.readString();
        buyerId = in.readInt();
        buyerUserName = in.readString();
        addressId = in.readInt();
        buyerRemark = in.readString();
        buyerOrderState = in.readString();
        buyerIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        buyerSex = in.readInt();
        buyerUserPicture = in.readString();
        logisticsId = in.readInt();
        address = in.readParcelable(AddressItem.class.getClassLoader());
        // buyerUserInfo is read before sellerUserInfo, mirroring the writes. If only one side were
        // swapped, each object would land in the other's field without any error.
        buyerUserInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        sellerUserInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        title = in.readString();
        cover = in.readParcelable(CommonPicture.class.getClassLoader());
        styleName = in.readString();
        // displayType through wxBuyerId close the sequence. A new field can go after wxBuyerId, in
        // both this constructor and writeToParcel, without moving any earlier position.
        displayType = in.readInt();
        totalNum = in.readInt();
        orderSourceType = in.readInt();
        wxBuyerId = in.readInt();
    }

    /**
     * Android finds this static field by name when it unparcels an OrderItem, including inside
     * lists or other Parcelables, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            // Only allocates the array; every slot starts null until the caller fills it.
            return new OrderItem[size];
        }
    };

    /**
     * Can return null if null was set, or if a null was parcelled and read back, despite the
     * empty-string default.
     */
    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Static accessors for the evaluation constants that evaluateType is compared against.
     */
    public static int getUNEVALUATE() {
        return UNEVALUATE;
    }

    public static int getBuyerEvaluate() {
        return BUYER_EVALUATE;
    }

    public static int getSellerEvaluate() {
        return SELLER_EVALUATE;
    }

    public static int getEVALUATE() {
        return EVALUATE;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getIsPart() {
        return isPart;
    }

    public void setIsPart(int isPart) {
        this.isPart = isPart;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<OrderShopInfo> getItems() {
        return items;
    }

    public void setItems(List<OrderShopInfo> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints the fields from showTitle through address in their parcel order. Nested objects
        // and items are rendered with their own toString.
        return "OrderItem{" +
            "showTitle='" + showTitle + '\'' +
            ", id=" + id +
            ", orderNum='" + orderNum + '\'' +
            ", orderState=" + orderState +
            ", isPart=" + isPart +
            ", payType=" + payType +
            ", items=" + items +
            ", isProlonged=" + isProlonged +
            ", endTime=" + endTime +
            ", confirmReceiptEndTime=" + confirmReceiptEndTime +
            ", closeReason='" + closeReason + '\'' +
            ", evaluateType=" + evaluateType +
            ", logisticsMode=" + logisticsMode +
            ", isShowPostMenu=" + isShowPostMenu +
            ", orderType=" + orderType +
            ", createTime=" + createTime +
            ", paymentTime=" + paymentTime +
            ", postTime=" + postTime +
            ", dealTime=" + dealTime +
            ", finishTime=" + finishTime +
            ", postFeePre=" + postFeePre +
            ", postFee=" + postFee +
            ", totalPricePre=" + totalPricePre +
            ", totalPrice=" + totalPrice +
            ", sellerId=" + sellerId +
            ", sellerUserName='" + sellerUserName + '\'' +
            ", sellerOrderState='" + sellerOrderState + '\'' +
            ", sellerRemark='" + sellerRemark + '\'' +
            ", sellerIMInfo=" + sellerIMInfo +
            ", sellerAddress=" + sellerAddress +
            ", sellerSex=" + sellerSex +
            ", sellerUserPicture='" + sellerUserPicture + '\'' +
            ", buyerId=" + buyerId +
            ", buyerUserName='" + buyerUserName + '\'' +
            ", addressId=" + addressId +
            ", buyerRemark='" + buyerRemark + '\'' +
            ", buyerOrderState='" + buyerOrderState + '\'' +
            ", buyerIMInfo=" + buyerIMInfo +
            ", buyerSex=" + buyerSex +
            ", buyerUserPicture='" + buyerUserPicture + '\'' +
            ", logisticsId=" + logisticsId +
            ", address=" + address +
            '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that this object's flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // showTitle is written first as a string and id second as an int, so the constructor's
        // first two calls must be readString and then readInt. Every later line follows the same
        // one-to-one pairing.
        dest.writeString(showTitle);
        dest.writeInt(id);
        dest.writeString(orderNum);
        dest.writeInt(orderState);
        dest.writeInt(isPart);
        dest.writeInt(payType);
        // writeTypedList writes the size, or -1 for null, and then each element's own
        // writeToParcel output; createTypedArrayList reverses this in the constructor.
        dest.writeTypedList(items);
        dest.writeInt(isProlonged);
        dest.writeLong(endTime);
        dest.writeLong(confirmReceiptEndTime);
        dest.writeString(closeReason);
        dest.writeInt(evaluateType);
        dest.writeInt(logisticsMode);
        dest.writeInt(isShowPostMenu);
        dest.writeInt(orderType);
        dest.writeLong(createTime);
        dest.writeLong(paymentTime);
        dest.writeLong(postTime);
        dest.writeLong(dealTime);
        dest.writeLong(finishTime);
        dest.writeDouble(postFeePre);
        dest.writeDouble(postFee);
        dest.writeDouble(totalPricePre);
        dest.writeDouble(totalPrice);
        dest.writeInt(sellerId);
        dest.writeString(sellerUserName);
        dest.writeString(sellerOrderState);
        dest.writeString(sellerRemark);
        // Passes the incoming flags on to each nested object. writeParcelable writes a null marker
        // or the class name and then the object's contents.
        dest.writeParcelable(sellerIMInfo, flags);
        dest.writeParcelable(sellerAddress, flags);
        dest.writeInt(sellerSex);
        dest.writeString(sellerUserPicture);
        dest.writeInt(buyerId);
        dest.writeString(buyerUserName);
        dest.writeInt(addressId);
        dest.writeString(buyerRemark);
        dest.writeString(buyerOrderState);
        dest.writeParcelable(buyerIMInfo, flags);
        dest.writeInt(buyerSex);
        dest.writeString(buyerUserPicture);
        dest.writeInt(logisticsId);
        dest.writeParcelable(address, flags);
        // Written in the same buyer-then-seller order that the constructor reads them.
        dest.writeParcelable(buyerUserInfo, flags);
        dest.writeParcelable(sellerUserInfo, flags);
        dest.writeString(title);
        dest.writeParcelable(cover, flags);
        dest.writeString(styleName);
        dest.writeInt(displayType);
        dest.writeInt(totalNum);
        dest.writeInt(orderSourceType);
        // Final write. It must stay paired with the final readInt in the constructor.
        dest.writeInt(wxBuyerId);
    }
}
