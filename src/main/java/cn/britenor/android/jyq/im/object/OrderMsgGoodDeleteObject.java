/*
 * Parcelable body with an int type code, a summary, an OrderShopInfo as its message and an
 * AdditionalObject. The message is read through getMessage but assigned through setOrderShopInfo;
 * there is no setMessage here. Parceling writes and reads the four fields in one fixed order, with
 * the CREATOR calling the protected Parcel constructor.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;

public class OrderMsgGoodDeleteObject implements Parcelable {

    /**
     * Stays -1 until set, so an unset type code is written and read back as -1.
     */
    private int customizeMsgType = -1;
    private String summary;
    private OrderShopInfo message;
    private AdditionalObject additional;

    public OrderMsgGoodDeleteObject() {
    }

    protected OrderMsgGoodDeleteObject(Parcel in) {
        this.customizeMsgType = in.readInt();
        this.summary = in.readString();
        // Reads the OrderShopInfo written second-to-last; the class loader is needed to locate its
        // CREATOR from the class name stored in the Parcel.
        this.message = in.readParcelable(OrderShopInfo.class.getClassLoader());
        this.additional = in.readParcelable(AdditionalObject.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "OrderMsgCustomizeObject{" +
                "customizeMsgType=" + customizeMsgType +
                ", summary='" + summary + '\'' +
                ", message=" + message +
                ", additional=" + additional +
                '}';
    }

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

    public void setOrderShopInfo(OrderShopInfo message) {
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
        // A null message or additional is written as a null marker and read back as null, so
        // neither has to be set before parceling.
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.additional, flags);
    }

    public static final Creator<OrderMsgGoodDeleteObject> CREATOR = new Creator<OrderMsgGoodDeleteObject>() {
        @Override
        public OrderMsgGoodDeleteObject createFromParcel(Parcel source) {
            return new OrderMsgGoodDeleteObject(source);
        }

        @Override
        public OrderMsgGoodDeleteObject[] newArray(int size) {
            return new OrderMsgGoodDeleteObject[size];
        }
    };


}
