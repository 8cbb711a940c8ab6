/*
 * Parcelable notification body with an int type code, a summary and an AdditionalObject, but no
 * message payload. The Parcel constructor, placed first, reads the three fields in the order
 * writeToParcel writes them, and the CREATOR calls it to rebuild instances.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifiCustomizeObject implements Parcelable {

    /**
     * Stays -1 until setCustomizeMsgType is called, so a never-set object writes -1 into the
     * Parcel and reads back as -1.
     */
    private int customizeMsgType = -1;
    private String summary;
    private AdditionalObject additional;

    public NotifiCustomizeObject() {
    }

    protected NotifiCustomizeObject(Parcel in) {
        this.customizeMsgType = in.readInt();
        this.summary = in.readString();
        // AdditionalObject's class loader resolves the nested CREATOR; a null additional written
        // earlier comes back as null.
        this.additional = in.readParcelable(AdditionalObject.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "OrderMsgCustomizeObject{" +
                "customizeMsgType=" + customizeMsgType +
                ", summary='" + summary + '\'' +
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
        // Written last, matching its read position at the end of the Parcel constructor.
        dest.writeParcelable(this.additional, flags);
    }

    public static final Creator<NotifiCustomizeObject> CREATOR = new Creator<NotifiCustomizeObject>() {
        @Override
        public NotifiCustomizeObject createFromParcel(Parcel source) {
            return new NotifiCustomizeObject(source);
        }

        @Override
        public NotifiCustomizeObject[] newArray(int size) {
            return new NotifiCustomizeObject[size];
        }
    };
}
