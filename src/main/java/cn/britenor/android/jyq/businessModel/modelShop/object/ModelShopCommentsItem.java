/*
 * Holds one shop comment with its author details, photos and a nested list of second-level replies
 * of the same type, and moves it across Android Parcels. writeToParcel and the Parcel constructor
 * define a positional format: seventeen scalar and string fields, then the two typed lists. Both
 * sides must keep the same order. CREATOR also rebuilds the items inside lv2CommentList, so the
 * format is recursive.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class ModelShopCommentsItem implements Parcelable {

    private int storeId;
    private int uid;
    private String headUrl;
    private String userName;
    private int sex;
    private int isAuthor;
    private int floor;
    private int comType;
    private int id;
    /**
     * publicTime is the only long field, written with writeLong and read with readLong. Changing
     * its type on one side only would shift every later field.
     */
    private long publicTime;
    private int isRead;
    private String contents;
    private String replyUserName;
    private int isShowDel;
    /**
     * The count is carried as its own int, separate from lv2CommentList. Nothing in this class
     * keeps it equal to the list size.
     */
    private int lv2CommentCount;
    private int replyCommentId;           //回复评论id
    private int replyTarget;              //回复目标用户id
    private List<Photo> picList;
    /**
     * Replies use this same class, so a reply can hold replies of its own. Parcelling and toString
     * both descend through this list.
     */
    private List<ModelShopCommentsItem> lv2CommentList;

    @Override
    public String toString() {
        // picList and lv2CommentList are printed through their own toString, so the output grows
        // with the depth of nested replies.
        return "ModelShopCommentsItem{" +
                "storeId=" + storeId +
                ", uid=" + uid +
                ", headUrl='" + headUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", isAuthor=" + isAuthor +
                ", comType=" + comType +
                ", id=" + id +
                ", publicTime=" + publicTime +
                ", contents='" + contents + '\'' +
                ", replyUserName='" + replyUserName + '\'' +
                ", isShowDel=" + isShowDel +
                ", lv2CommentCount=" + lv2CommentCount +
                ", floor=" + floor +
                ", picList=" + picList +
                ", lv2CommentList=" + lv2CommentList +
                '}';
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public int getLv2CommentCount() {
        return lv2CommentCount;
    }

    public void setLv2CommentCount(int lv2CommentCount) {
        this.lv2CommentCount = lv2CommentCount;
    }

    public List<ModelShopCommentsItem> getLv2CommentList() {
        return lv2CommentList;
    }

    public void setLv2CommentList(List<ModelShopCommentsItem> lv2CommentList) {
        this.lv2CommentList = lv2CommentList;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getIsShowDel() {
        return isShowDel;
    }

    public void setIsShowDel(int isShowDel) {
        this.isShowDel = isShowDel;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    /**
     * Creates an empty item whose strings and lists stay null until set.
     */
    public ModelShopCommentsItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: uid comes before storeId, and
        // replyTarget and replyCommentId come before id. Only the match with the Parcel
        // constructor matters.
        dest.writeInt(this.uid);
        dest.writeInt(this.storeId);
        dest.writeString(this.headUrl);
        dest.writeString(this.userName);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.comType);
        dest.writeInt(this.replyTarget);
        dest.writeInt(this.replyCommentId);
        dest.writeInt(this.isRead);
        dest.writeInt(this.id);
        dest.writeLong(this.publicTime);
        dest.writeString(this.contents);
        dest.writeString(this.replyUserName);
        dest.writeInt(this.isShowDel);
        dest.writeInt(this.lv2CommentCount);
        dest.writeInt(this.floor);
        // writeTypedList writes a length and then each element's own fields without a class name.
        // A null list is written as length -1.
        dest.writeTypedList(this.picList);
        dest.writeTypedList(this.lv2CommentList);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch shifts every
     * following value into the wrong field.
     */
    protected ModelShopCommentsItem(Parcel in) {
        this.uid = in.readInt();
        this.storeId = in.readInt();
        this.headUrl = in.readString();
        this.userName = in.readString();
        this.sex = in.readInt();
        this.isAuthor = in.readInt();
        this.comType = in.readInt();
        this.replyTarget = in.readInt();
        this.replyCommentId = in.readInt();
        this.isRead = in.readInt();
        this.id = in.readInt();
        this.publicTime = in.readLong();
        this.contents = in.readString();
        this.replyUserName = in.readString();
        this.isShowDel = in.readInt();
        this.lv2CommentCount = in.readInt();
        this.floor = in.readInt();
        // createTypedArrayList returns null for a list written as null, so null and empty stay
        // distinct across the round trip.
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        // Uses this class's own CREATOR, so each nested reply is rebuilt through this same
        // constructor, recursively.
        this.lv2CommentList = in.createTypedArrayList(ModelShopCommentsItem.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ModelShopCommentsItem> CREATOR = new Parcelable.Creator<ModelShopCommentsItem>() {
        @Override
        public ModelShopCommentsItem createFromParcel(Parcel source) {
            return new ModelShopCommentsItem(source);
        }

        @Override
        public ModelShopCommentsItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the Parcel code to fill.
            return new ModelShopCommentsItem[size];
        }
    };
}
