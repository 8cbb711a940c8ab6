/*
 * Parcelable form of a custom message body: an int type code, a summary, a CustomMsgObject payload
 * and an AdditionalObject, whose field names match the keys in the sample shape below. Values are
 * set through setters or rebuilt from a Parcel by the CREATOR. writeToParcel and the Parcel
 * constructor handle the four fields in one shared order, and toString prints all four, including
 * the nested objects.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomMsgBodyObject implements Parcelable {

    /**
     * customizeMsgType : 1
     * summary :
     * message : {}
     * additional : {"role":0,"icon_url":"","protocol_android":""}
     */

    private int customizeMsgType;
    private String summary;
    private CustomMsgObject message;
    private AdditionalObject additional;

    @Override
    public String toString() {
        return "CustomMsgBodyObject{" +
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

    public CustomMsgObject getMessage() {
        return message;
    }

    public void setMessage(CustomMsgObject message) {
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
        // The type code goes first as a raw int; a body built by the no-argument constructor and
        // never set writes 0.
        dest.writeInt(this.customizeMsgType);
        dest.writeString(this.summary);
        // CustomMsgObject must be Parcelable for this call to compile; its own writeToParcel
        // output is embedded here, after its class name.
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.additional, flags);
    }

    public CustomMsgBodyObject() {
    }

    protected CustomMsgBodyObject(Parcel in) {
        this.customizeMsgType = in.readInt();
        this.summary = in.readString();
        // Reading must follow the write order exactly: int, string, CustomMsgObject, then
        // AdditionalObject; swapping two lines misreads every later field.
        this.message = in.readParcelable(CustomMsgObject.class.getClassLoader());
        this.additional = in.readParcelable(AdditionalObject.class.getClassLoader());
    }

    public static final Creator<CustomMsgBodyObject> CREATOR = new Creator<CustomMsgBodyObject>() {
        @Override
        public CustomMsgBodyObject createFromParcel(Parcel source) {
            return new CustomMsgBodyObject(source);
        }

        @Override
        public CustomMsgBodyObject[] newArray(int size) {
            return new CustomMsgBodyObject[size];
        }
    };
}
