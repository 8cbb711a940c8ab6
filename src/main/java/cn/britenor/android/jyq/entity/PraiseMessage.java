/*
 * Holds one like message: a post nickname, avatar, uid and gender; a target id with its image and
 * text; a post time; a type and a field name. It can be passed as a Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor share one field order, and toString
 * prints the fields in that same order.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 赞的实体
 */
public class PraiseMessage implements Parcelable, Serializable {
    /**
     * 功能名称
     */
    private String fieldName;
    /**
     * 消息类型
     */
    private int type;
    /**
     * 0 ,未知，1-男，2-女
     */
    private int gender;

    /**
     * 发布人头像
     */
    private String postAvatar;
    /**
     * 发布人编号
     */
    private int postUid;
    /**
     * 配图
     */
    private String targetImg;
    /**
     * 配文
     */
    private String targetCon;
    /**
     * 赞的人
     */
    private String postNick;
    /**
     * 消息对象id
     */
    private int targetId;
    /**
     * 发布时间
     */
    private String postTime;


    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the code as stored. The setter does not reject values outside 0 to 2.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPostAvatar() {
        return postAvatar;
    }

    public void setPostAvatar(String postAvatar) {
        this.postAvatar = postAvatar;
    }

    public int getPostUid() {
        return postUid;
    }

    public void setPostUid(int postUid) {
        this.postUid = postUid;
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

    public String getPostNick() {
        return postNick;
    }

    public void setPostNick(String postNick) {
        this.postNick = postNick;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * postTime is kept as a raw string and is never parsed into a date. Any date comparison needs
     * the caller to parse it first.
     */
    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    @Override
    public String toString() {
        // Lists the fields in writeToParcel's order. A null string prints as the text null inside
        // the quotes.
        return "PraiseMessage{" +
                "postAvatar='" + postAvatar + '\'' +
                ", postUid=" + postUid +
                ", targetImg='" + targetImg + '\'' +
                ", targetCon='" + targetCon + '\'' +
                ", postNick='" + postNick + '\'' +
                ", targetId=" + targetId +
                ", postTime='" + postTime + '\'' +
                ", gender=" + gender +
                ", type=" + type +
                ", fieldName='" + fieldName + '\'' +
                '}';
    }

    public PraiseMessage() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values go out in a fixed order: strings through writeString, which allows null, and
        // ints through writeInt. The constructor reads the same ten in the same order. If the
        // gender and type writes were swapped here alone, each value would come back in the
        // other's field.
        dest.writeString(this.postAvatar);
        dest.writeInt(this.postUid);
        dest.writeString(this.targetImg);
        dest.writeString(this.targetCon);
        dest.writeString(this.postNick);
        dest.writeInt(this.targetId);
        dest.writeString(this.postTime);
        dest.writeInt(this.gender);
        dest.writeInt(this.type);
        dest.writeString(this.fieldName);
    }

    /**
     * Mirrors writeToParcel, reading postAvatar first and fieldName last, and stops after the
     * tenth value.
     */
    protected PraiseMessage(Parcel in) {
        this.postAvatar = in.readString();
        this.postUid = in.readInt();
        this.targetImg = in.readString();
        this.targetCon = in.readString();
        this.postNick = in.readString();
        this.targetId = in.readInt();
        this.postTime = in.readString();
        this.gender = in.readInt();
        this.type = in.readInt();
        this.fieldName = in.readString();
    }

    /**
     * The platform finds this static CREATOR by name to unparcel single objects and arrays.
     */
    public static final Creator<PraiseMessage> CREATOR = new Creator<PraiseMessage>() {
        @Override
        public PraiseMessage createFromParcel(Parcel source) {
            return new PraiseMessage(source);
        }

        @Override
        public PraiseMessage[] newArray(int size) {
            // Creates an array of nulls of the requested size.
            return new PraiseMessage[size];
        }
    };
}
