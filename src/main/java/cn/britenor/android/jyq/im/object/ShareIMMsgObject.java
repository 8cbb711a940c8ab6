/*
 * Parcelable holder for two strings, a custom message type and its content, so they can be passed
 * between Android components. writeToParcel writes customizeMessageType and then customContent,
 * and the Parcel constructor reads them back in that same order, so a new field must go at the
 * same position in both. CREATOR rebuilds instances through that constructor, and null strings
 * pass through because Parcel string writes accept null.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareIMMsgObject implements Parcelable {

    private String customizeMessageType;
    private String customContent;

    @Override
    public String toString() {
        return "ShareIMMsgObject{" +
                "customizeMessageType='" + customizeMessageType + '\'' +
                ", customContent='" + customContent + '\'' +
                '}';
    }

    public String getCustomizeMessageType() {
        return customizeMessageType;
    }

    public void setCustomizeMessageType(String customizeMessageType) {
        this.customizeMessageType = customizeMessageType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customizeMessageType);
        dest.writeString(this.customContent);
    }

    public ShareIMMsgObject() {
    }

    protected ShareIMMsgObject(Parcel in) {
        this.customizeMessageType = in.readString();
        this.customContent = in.readString();
    }

    public static final Parcelable.Creator<ShareIMMsgObject> CREATOR = new Parcelable.Creator<ShareIMMsgObject>() {
        @Override
        public ShareIMMsgObject createFromParcel(Parcel source) {
            return new ShareIMMsgObject(source);
        }

        @Override
        public ShareIMMsgObject[] newArray(int size) {
            return new ShareIMMsgObject[size];
        }
    };
}
