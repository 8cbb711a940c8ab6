/*
 * Parcelable order message body: an int type code, a summary, an OrderItem as its message and an
 * AdditionalObject. writeToParcel and the Parcel constructor share one field order (int, string,
 * OrderItem, AdditionalObject), and the CREATOR turns a Parcel back into an instance through that
 * constructor. toString prints all four fields, relying on the nested types' own toString.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderItem;

public class OrderMsgCustomizeObject implements Parcelable {

    /**
     * Defaults to -1 for instances from the no-argument constructor until a setter or a Parcel
     * read supplies a value.
     */
    private int customizeMsgType = -1;
    private String summary;
    private OrderItem message;
    private AdditionalObject additional;

    public OrderMsgCustomizeObject() {
    }

    protected OrderMsgCustomizeObject(Parcel in) {
        this.customizeMsgType = in.readInt();
        this.summary = in.readString();
        // OrderItem must be Parcelable; its class loader lets readParcelable find the class named
        // in the stream, and a null message written by writeParcelable comes back as null.
        this.message = in.readParcelable(OrderItem.class.getClassLoader());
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

    public OrderItem getMessage() {
        return message;
    }

    public void setMessage(OrderItem message) {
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
        // Nested objects are flattened with the same flags this call received.
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.additional, flags);
    }

    public static final Creator<OrderMsgCustomizeObject> CREATOR = new Creator<OrderMsgCustomizeObject>() {
        @Override
        public OrderMsgCustomizeObject createFromParcel(Parcel source) {
            return new OrderMsgCustomizeObject(source);
        }

        @Override
        public OrderMsgCustomizeObject[] newArray(int size) {
            return new OrderMsgCustomizeObject[size];
        }
    };
}
