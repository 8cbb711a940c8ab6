/*
 * Parcelable message body carrying an int type code, a summary string, an OrderShopInfo as its
 * message and an AdditionalObject. writeToParcel and the Parcel constructor walk the same four
 * fields in the same order, and the CREATOR feeds the constructor. The nested OrderShopInfo and
 * AdditionalObject are written with their own writeToParcel, so their layouts become part of this
 * one.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;

public class CommodityMsgCusomizeObject implements Parcelable {

    private int customizeMsgType;
    private String summary;
    private OrderShopInfo message;
    private AdditionalObject additional;

    public int getCustomizeMsgType() {
        return customizeMsgType;
    }

    public void setCustomizeMsgType(int customizeMsgType) {
        this.customizeMsgType = customizeMsgType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public OrderShopInfo getMessage() {
        return message;
    }

    public void setMessage(OrderShopInfo message) {
        this.message = message;
    }

    public AdditionalObject getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalObject additional) {
        this.additional = additional;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customizeMsgType);
        dest.writeString(this.summary);
        // writeParcelable records the concrete class name before the object's own fields, and
        // writes a null marker when the field is null, so an unset message or additional
        // round-trips as null.
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.additional, flags);
    }

    public CommodityMsgCusomizeObject() {
    }

    protected CommodityMsgCusomizeObject(Parcel in) {
        this.customizeMsgType = in.readInt();
        this.summary = in.readString();
        // The class loader lets readParcelable resolve the class name written above and find its
        // CREATOR.
        this.message = in.readParcelable(OrderShopInfo.class.getClassLoader());
        this.additional = in.readParcelable(AdditionalObject.class.getClassLoader());
    }

    public static final Creator<CommodityMsgCusomizeObject> CREATOR = new Creator<CommodityMsgCusomizeObject>() {
        @Override
        public CommodityMsgCusomizeObject createFromParcel(Parcel source) {
            return new CommodityMsgCusomizeObject(source);
        }

        @Override
        public CommodityMsgCusomizeObject[] newArray(int size) {
            return new CommodityMsgCusomizeObject[size];
        }
    };
}
