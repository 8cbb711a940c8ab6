/*
 * One refund request: ids, state and type codes, reason and refusal texts, the amount, attached
 * photos, a return address and display names for the item state and refund type. Values are read
 * through getters only, since the class has no setters. Apart from the Parcel constructor, nothing
 * here assigns the fields. writeToParcel and the Parcel constructor move all 27 fields in one
 * shared order, so adding a field means adding it at the same position in both.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class RefundDetails implements Parcelable {
    /**
     * State codes 1 to 6. They equal the first six indices of RetureGoodsStateNum, which also has
     * a seventh code, 7, with no constant here.
     */
    public static final int REFUND_DEALING = 1;//"卖家处理中")
    public static final int REFUND_REFUSE = 2;//"卖家拒绝退款")
    public static final int REFUND_AGREE_REFUND = 3;//"卖家同意退货")
    public static final int REFUND_WAITING_RECEIPT = 4;//"等待卖家确认收货")
    public static final int REFUND_SUCCESS = 5;//"退款成功")
    public static final int REFUND_CLOSED = 6;//"退款关闭")
    private int id;
    private String title;
    private String orderNum;
    private int itemId;
    private int itemState;
    private int refundType;
    private int state;
    private int reasonId;
    private String remark;
    private double amount;
    private int refuseReasonId;
    private int isBuyer;
    private int isAble;
    private int userId;
    private String createTime;
    private int isVisible;
    private int isAgree;
    /**
     * May be null. writeTypedList records a null list, and createTypedArrayList then returns null
     * rather than an empty list.
     */
    private List<Photo> list;
    private String reason;
    private String refuseReason;
    private int isReceipt;
    private int sellerApplyId;
    private int refundState;
    private String itemStateName;
    private int addressId;
    private String refundTypeName;
    /**
     * A nested Parcelable. A null address is written as null and read back as null.
     */
    private AddressItem address;

    public int getAddressId() {
        return addressId;
    }

    public String getRefundTypeName() {
        return refundTypeName;
    }

    public AddressItem getAddress() {
        return address;
    }

    public String getItemStateName() {
        return itemStateName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemState() {
        return itemState;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getState() {
        return state;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getRemark() {
        return remark;
    }

    public double getAmount() {
        return amount;
    }

    public int getRefuseReasonId() {
        return refuseReasonId;
    }

    public int getIsBuyer() {
        return isBuyer;
    }

    public int getIsAble() {
        return isAble;
    }

    public int getUserId() {
        return userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public List<Photo> getList() {
        return list;
    }

    public String getReason() {
        return reason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    public int getSellerApplyId() {
        return sellerApplyId;
    }

    public int getRefundState() {
        return refundState;
    }

    /**
     * Leaves every int at 0, the amount at 0.0 and every reference, including the photo list and
     * address, at null.
     */
    public RefundDetails() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. For example, swapping
        // reasonId and remark on one side only would make the reader take a string where an int
        // was written.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.orderNum);
        dest.writeInt(this.itemId);
        dest.writeInt(this.itemState);
        dest.writeInt(this.refundType);
        dest.writeInt(this.state);
        dest.writeInt(this.reasonId);
        dest.writeString(this.remark);
        dest.writeDouble(this.amount);
        dest.writeInt(this.refuseReasonId);
        dest.writeInt(this.isBuyer);
        dest.writeInt(this.isAble);
        dest.writeInt(this.userId);
        dest.writeString(this.createTime);
        dest.writeInt(this.isVisible);
        dest.writeInt(this.isAgree);
        // Only the Photo contents are written, with no class names, so reading needs Photo.CREATOR
        // rather than a class loader.
        dest.writeTypedList(this.list);
        dest.writeString(this.reason);
        dest.writeString(this.refuseReason);
        dest.writeInt(this.isReceipt);
        dest.writeInt(this.sellerApplyId);
        dest.writeInt(this.refundState);
        dest.writeString(this.itemStateName);
        dest.writeInt(this.addressId);
        dest.writeString(this.refundTypeName);
        // writeParcelable stores the class name before the contents, which is why the read side
        // passes AddressItem's class loader.
        dest.writeParcelable(this.address, flags);
    }

    protected RefundDetails(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.orderNum = in.readString();
        this.itemId = in.readInt();
        this.itemState = in.readInt();
        this.refundType = in.readInt();
        this.state = in.readInt();
        this.reasonId = in.readInt();
        this.remark = in.readString();
        this.amount = in.readDouble();
        this.refuseReasonId = in.readInt();
        this.isBuyer = in.readInt();
        this.isAble = in.readInt();
        this.userId = in.readInt();
        this.createTime = in.readString();
        this.isVisible = in.readInt();
        this.isAgree = in.readInt();
        // Pairs with writeTypedList above. Using Photo.CREATOR rebuilds each element directly.
        this.list = in.createTypedArrayList(Photo.CREATOR);
        this.reason = in.readString();
        this.refuseReason = in.readString();
        this.isReceipt = in.readInt();
        this.sellerApplyId = in.readInt();
        this.refundState = in.readInt();
        this.itemStateName = in.readString();
        this.addressId = in.readInt();
        this.refundTypeName = in.readString();
        // The class loader must be able to load AddressItem, otherwise the stored class name
        // cannot be resolved.
        this.address = in.readParcelable(AddressItem.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to turn a Parcel back into a RefundDetails.
     */
    public static final Creator<RefundDetails> CREATOR = new Creator<RefundDetails>() {
        @Override
        public RefundDetails createFromParcel(Parcel source) {
            return new RefundDetails(source);
        }

        @Override
        public RefundDetails[] newArray(int size) {
            return new RefundDetails[size];
        }
    };
}
