/*
 * Parcelable message content holding a customize string and a nested HeaderObject, plus four
 * public int constants for message types numbered 0 to 3. writeToParcel puts the string before the
 * header, and the Parcel constructor reads them back in that order through the CREATOR. The header
 * travels with its class name so that readParcelable can find HeaderObject's CREATOR.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageContent implements Parcelable {

    /* 消息类型 */
    public static final int CUS_MSG_TYPE_TEXT = 0;
    public static final int CUS_MSG_TYPE_ORDER = 1;
    public static final int CUS_MSG_TYPE_COMMODITY = 2;
    public static final int CUS_MSG_TYPE_REWARD = 3;

    /**
     * Kept as a raw string; nothing here parses it, so its format is whatever callers put in it.
     */
    private String customize;
    private HeaderObject header;

    @Override
    public String toString() {
        return "MessageContent{" +
                "customize='" + customize + '\'' +
                ", header=" + header +
                '}';
    }

    public String getCustomize() {
        return customize;
    }

    public void setCustomize(String customize) {
        this.customize = customize;
    }

    public HeaderObject getHeader() {
        return header;
    }

    public void setHeader(HeaderObject header) {
        this.header = header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customize);
        dest.writeParcelable(this.header, flags);
    }

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
        this.customize = in.readString();
        // Yields null when a null header was written.
        this.header = in.readParcelable(HeaderObject.class.getClassLoader());
    }

    public static final Creator<MessageContent> CREATOR = new Creator<MessageContent>() {
        @Override
        public MessageContent createFromParcel(Parcel source) {
            return new MessageContent(source);
        }

        @Override
        public MessageContent[] newArray(int size) {
            return new MessageContent[size];
        }
    };
}
