/*
 * Bean for one comment notification: user and target ids, nicknames, avatar or image strings,
 * related content, a type code and a post time, with a getter and setter for each field. It is
 * Parcelable and writes all eighteen fields in a fixed order that the Parcel constructor reads
 * back one to one. Because of this, a CommentNotify page can carry its items through a Parcel.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentNotifyItem implements Parcelable {
    /**
     * With the no-arg constructor and no setter calls, the ints stay 0 and the Strings stay null.
     * writeString and readString carry a null String through a Parcel as null.
     */
    private int postUid;
    private String postAvatar;
    private int postGender;
    private String postNick;
    private int postVip;
    private int msgId;
    private int replied;
    private String relatedCon;
    /**
     * postTime is the only long field and goes through writeLong and readLong. Every other numeric
     * field uses the int pair.
     */
    private long postTime;
    private int relatedId;
    private String targetImg;
    private String targetCon;
    private int targetUid;
    private String targetNick;
    private int type;
    private int targetId;
    private String fieldName;


    /**
     * hasPics is an int, not a boolean, and is the last field written to and read from the Parcel.
     */
    private int hasPics;

    public int getHasPics() {
        return hasPics;
    }

    public void setHasPics(int hasPics) {
        this.hasPics = hasPics;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Builds a debug string by concatenation, so a null String field prints as null instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "CommentNotifyItem{" +
                "postUid=" + postUid +
                ", postAvatar='" + postAvatar + '\'' +
                ", postGender=" + postGender +
                ", postNick='" + postNick + '\'' +
                ", postVip=" + postVip +
                ", msgId=" + msgId +
                ", replied=" + replied +
                ", relatedCon='" + relatedCon + '\'' +
                ", postTime=" + postTime +
                ", relatedId=" + relatedId +
                ", targetImg='" + targetImg + '\'' +
                ", targetCon='" + targetCon + '\'' +
                ", targetUid=" + targetUid +
                ", targetNick='" + targetNick + '\'' +
                ", type=" + type +
                ", targetId=" + targetId +
                ", fieldName='" + fieldName + '\'' +
                '}';
    }

    public int getPostUid() {
        return postUid;
    }

    public void setPostUid(int postUid) {
        this.postUid = postUid;
    }

    public String getPostAvatar() {
        return postAvatar;
    }

    public void setPostAvatar(String postAvatar) {
        this.postAvatar = postAvatar;
    }

    public int getPostGender() {
        return postGender;
    }

    public void setPostGender(int postGender) {
        this.postGender = postGender;
    }

    public String getPostNick() {
        return postNick;
    }

    public void setPostNick(String postNick) {
        this.postNick = postNick;
    }

    public int getPostVip() {
        return postVip;
    }

    public void setPostVip(int postVip) {
        this.postVip = postVip;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getReplied() {
        return replied;
    }

    public void setReplied(int replied) {
        this.replied = replied;
    }

    public String getRelatedCon() {
        return relatedCon;
    }

    public void setRelatedCon(String relatedCon) {
        this.relatedCon = relatedCon;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public String getTargetImg() {
        return targetImg;
    }

    public void setTargetImg(String targetImg) {
        this.targetImg = targetImg;
    }

    public String getTargetCon() {
        return targetCon;
    }

    public void setTargetCon(String targetCon) {
        this.targetCon = targetCon;
    }

    public int getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(int targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * No-arg constructor for creating an empty item and filling it through the setters.
     */
    public CommentNotifyItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels store values without names, so the Parcel constructor must mirror this write order
     * exactly. A mismatch reads the wrong values or shifts every field that comes after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.postUid);
        dest.writeString(this.postAvatar);
        dest.writeInt(this.postGender);
        dest.writeString(this.postNick);
        dest.writeInt(this.postVip);
        dest.writeInt(this.msgId);
        dest.writeInt(this.replied);
        dest.writeString(this.relatedCon);
        // writeLong takes eight bytes, so the matching read must be readLong. Otherwise postTime
        // and every later field would be read from the wrong position.
        dest.writeLong(this.postTime);
        dest.writeInt(this.relatedId);
        dest.writeString(this.targetImg);
        dest.writeString(this.targetCon);
        dest.writeInt(this.targetUid);
        dest.writeString(this.targetNick);
        dest.writeInt(this.type);
        dest.writeInt(this.targetId);
        // fieldName and hasPics come last. A new field added after them leaves the earlier layout
        // unchanged, as long as the constructor reads it in the same place.
        dest.writeString(this.fieldName);
        dest.writeInt(this.hasPics);
    }

    /**
     * CREATOR is the static field Android uses to rebuild items from a Parcel, for example when
     * CommentNotify reads its data list with this class's loader.
     */
    public static final Creator<CommentNotifyItem> CREATOR = new Creator<CommentNotifyItem>() {
        @Override
        public CommentNotifyItem createFromParcel(Parcel in) {
            return new CommentNotifyItem(in);
        }

        @Override
        public CommentNotifyItem[] newArray(int size) {
            return new CommentNotifyItem[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, postUid (int)
     * and postAvatar (string) are followed by postGender (int), and postTime is read with
     * readLong.
     */
    protected CommentNotifyItem(Parcel in) {
        this.postUid = in.readInt();
        this.postAvatar = in.readString();
        this.postGender = in.readInt();
        this.postNick = in.readString();
        this.postVip = in.readInt();
        this.msgId = in.readInt();
        this.replied = in.readInt();
        this.relatedCon = in.readString();
        this.postTime = in.readLong();
        this.relatedId = in.readInt();
        this.targetImg = in.readString();
        this.targetCon = in.readString();
        this.targetUid = in.readInt();
        this.targetNick = in.readString();
        this.type = in.readInt();
        this.targetId = in.readInt();
        this.fieldName = in.readString();
        this.hasPics = in.readInt();
    }
}
