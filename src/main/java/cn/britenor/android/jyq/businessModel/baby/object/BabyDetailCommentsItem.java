/*
 * Holds one comment entry: sender id, avatar, names, sex, type, message id, timestamp, text and
 * recipient name. Android can flatten it into a Parcel and rebuild it. writeToParcel and the
 * Parcel constructor must walk the nine fields in the same order, and CREATOR is what Parcel reads
 * use to rebuild each item, including the items inside a comment page.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyDetailCommentsItem implements Parcelable {

    private int userId;
    private String headUrl;
    private String fromName;
    private int sex;

    /**
     * Declared apart from the other fields, but serialized between comType and time.
     */
    private int msgId;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    private int comType;
    /**
     * Kept as a long and written with writeLong, so the full 64-bit value survives the round trip.
     */
    private long time;
    private String content;
    private String toName;

    @Override
    public String toString() {
        // Concatenates every field for logging; a null string shows up as the text null inside the
        // quotes.
        return "CollectionDetailCommentsItem{" +
                "userId=" + userId +
                ", headUrl='" + headUrl + '\'' +
                ", fromName='" + fromName + '\'' +
                ", sex=" + sex +
                ", comType=" + comType +
                ", msgId=" + msgId +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", toName='" + toName + '\'' +
                '}';
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: userId, headUrl, fromName, sex, comType,
        // msgId, time, content, toName. Adding or reordering a field means changing the Parcel
        // constructor below in the same way. Null strings are written with a marker and read back
        // as null.
        dest.writeInt(this.userId);
        dest.writeString(this.headUrl);
        dest.writeString(this.fromName);
        dest.writeInt(this.sex);
        dest.writeInt(this.comType);
        dest.writeInt(this.msgId);
        dest.writeLong(this.time);
        dest.writeString(this.content);
        dest.writeString(this.toName);
    }

    public BabyDetailCommentsItem() {
    }

    /**
     * Mirrors writeToParcel read for read, and any mismatch shifts every later value. For example,
     * reading msgId before comType would silently swap the two ints.
     */
    protected BabyDetailCommentsItem(Parcel in) {
        this.userId = in.readInt();
        this.headUrl = in.readString();
        this.fromName = in.readString();
        this.sex = in.readInt();
        this.comType = in.readInt();
        this.msgId = in.readInt();
        this.time = in.readLong();
        this.content = in.readString();
        this.toName = in.readString();
    }

    public static final Parcelable.Creator<BabyDetailCommentsItem> CREATOR = new Parcelable.Creator<BabyDetailCommentsItem>() {
        @Override
        public BabyDetailCommentsItem createFromParcel(Parcel source) {
            return new BabyDetailCommentsItem(source);
        }

        @Override
        public BabyDetailCommentsItem[] newArray(int size) {
            return new BabyDetailCommentsItem[size];
        }
    };
}
