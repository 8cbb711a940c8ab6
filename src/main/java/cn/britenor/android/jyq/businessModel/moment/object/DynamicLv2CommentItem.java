/*
 * Holds one comment entry: ids, text, author details, read and author flags, floor number,
 * attached pictures, nested user info and the viewer's relation to the author. Each field has a
 * getter and a setter. The entry can be written to and rebuilt from a Parcel; writeToParcel and
 * the Parcel constructor must handle the eighteen fields in the same order and with the same
 * types.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.util.List;

public class DynamicLv2CommentItem implements Parcelable{
    //评论表ID
    private int id;
    //用户ID
    private int uid;
    //评论内容
    private String contents;
    //动态ID
    private int dynamicId;
    /**
     * Stored as a plain int; no values for it are defined or checked in this class.
     */
    private int comType;
    //评论目标
    private int replyTarget;
    //被回复的一级评论
    private int replyCommentId;
    //是否已读，默认否（0=否，1=是）
    private int isRead;
    //用户昵称
    private String userName;
    /**
     * Carried as an unchecked string and may be null; writeString and readString keep null as
     * null.
     */
    private String headUrl;
    //创建时间
    private long publicTime;
    //用户性别
    private int sex;
    //二级数量
    private int lv2CommentCount;
    //是否是作者
    private int isAuthor;
    //楼层号
    private int floor;

    /**
     * 评论图片列表
     */
    private List<DynamicdetailsPicture> picList;

    /**
     * A nested Parcelable that may be null; writeParcelable writes a null marker for it, and
     * readParcelable then returns null.
     */
    private UserInfoSimple userInfo;
    /**
     * 当前用户与评论用户的关系，1关注，2朋友，不是关注和好友为0
     */
    private int relation;

    /**
     * Prints every field, including the picture list and nested user info through their own
     * toString.
     */
    @Override
    public String toString() {
        return "DynamicLv2CommentItem{" +
                "id=" + id +
                ", uid=" + uid +
                ", contents='" + contents + '\'' +
                ", dynamicId=" + dynamicId +
                ", comType=" + comType +
                ", replyTarget=" + replyTarget +
                ", replyCommentId=" + replyCommentId +
                ", isRead=" + isRead +
                ", userName='" + userName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", publicTime=" + publicTime +
                ", sex=" + sex +
                ", lv2CommentCount=" + lv2CommentCount +
                ", isAuthor=" + isAuthor +
                ", floor=" + floor +
                ", picList=" + picList +
                ", userInfo=" + userInfo +
                ", relation=" + relation +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public int getReplyTarget() {
        return replyTarget;
    }

    public void setReplyTarget(int replyTarget) {
        this.replyTarget = replyTarget;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLv2CommentCount() {
        return lv2CommentCount;
    }

    public void setLv2CommentCount(int lv2CommentCount) {
        this.lv2CommentCount = lv2CommentCount;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public List<DynamicdetailsPicture> getPicList() {
        return picList;
    }

    public void setPicList(List<DynamicdetailsPicture> picList) {
        this.picList = picList;
    }

    public int getRelation() {
        return relation;
    }

    /**
     * Stores any int. The 0, 1 and 2 meanings in the field comment are not enforced here.
     */
    public void setRelation(int relation) {
        this.relation = relation;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Leaves every field at its default: 0 for numbers and null for the strings, the list and
     * userInfo.
     */
    public DynamicLv2CommentItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is fixed: id, uid, contents, dynamicId, comType, replyTarget, replyCommentId,
     * isRead, userName, headUrl, publicTime, sex, lv2CommentCount, isAuthor, floor, picList,
     * userInfo, relation.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeString(this.contents);
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.comType);
        dest.writeInt(this.replyTarget);
        dest.writeInt(this.replyCommentId);
        dest.writeInt(this.isRead);
        dest.writeString(this.userName);
        dest.writeString(this.headUrl);
        // publicTime is the only long field, so it uses writeLong and readLong. Reading it as an
        // int would shift every value read after it.
        dest.writeLong(this.publicTime);
        dest.writeInt(this.sex);
        dest.writeInt(this.lv2CommentCount);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.floor);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList then
        // returns null, so a null picList comes back as null. Otherwise each picture is written
        // through its own writeToParcel.
        dest.writeTypedList(this.picList);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.relation);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding or reordering a field
     * on one side only misaligns every later read.
     */
    protected DynamicLv2CommentItem(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.contents = in.readString();
        this.dynamicId = in.readInt();
        this.comType = in.readInt();
        this.replyTarget = in.readInt();
        this.replyCommentId = in.readInt();
        this.isRead = in.readInt();
        this.userName = in.readString();
        this.headUrl = in.readString();
        this.publicTime = in.readLong();
        this.sex = in.readInt();
        this.lv2CommentCount = in.readInt();
        this.isAuthor = in.readInt();
        this.floor = in.readInt();
        // Builds an ArrayList using DynamicdetailsPicture.CREATOR for each element, which is the
        // counterpart of writeTypedList.
        this.picList = in.createTypedArrayList(DynamicdetailsPicture.CREATOR);
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.relation = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild items and item arrays from a Parcel.
     */
    public static final Creator<DynamicLv2CommentItem> CREATOR = new Creator<DynamicLv2CommentItem>() {
        public DynamicLv2CommentItem createFromParcel(Parcel source) {
            return new DynamicLv2CommentItem(source);
        }

        public DynamicLv2CommentItem[] newArray(int size) {
            return new DynamicLv2CommentItem[size];
        }
    };
}
