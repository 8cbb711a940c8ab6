/*
 * Holds one second-level comment: author ids and display data, text, reply targets, counters, a
 * picture list, a nested user summary and a relation value. It moves across Parcels in one
 * positional order: fifteen plain fields, then the picture list, the user summary and relation
 * last. Pictures travel as a typed list rebuilt with DynamicdetailsPicture.CREATOR, while userInfo
 * goes through writeParcelable and readParcelable with its class loader. Unlike
 * ModelShopCommentsItem, it keeps no nested reply list, only lv2CommentCount.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsPicture;

import java.util.List;

public class ShopLv2CommentItem implements Parcelable {

    private int id;
    private int uid;
    private String contents;
    private int dynamicId;
    private int comType;
    private int replyTarget;
    private int replyCommentId;
    private int isRead;
    private String userName;
    private String headUrl;
    /**
     * publicTime is the one long field and goes through writeLong and readLong. Reading it as an
     * int would shift everything after it.
     */
    private long publicTime;
    private int sex;
    /**
     * Only a count of replies is kept here; this class has no reply list to check it against.
     */
    private int lv2CommentCount;
    private int isAuthor;
    private int floor;
    /**
     * Pictures use DynamicdetailsPicture rather than the Photo type used by ModelShopCommentsItem,
     * so picture lists cannot be moved between the two comment types as they are.
     */
    private List<DynamicdetailsPicture> picList;
    /**
     * userInfo is the only field written with its class name, which lets it be null in the parcel.
     */
    private UserInfoSimple userInfo;
    /**
     * relation is written after userInfo, last in the parcel. A new field must go at the same
     * position on both sides.
     */
    private int relation;

    @Override
    public String toString() {
        // Prints all eighteen fields. picList and userInfo appear through their own toString, and
        // null values print as null.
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
     * Creates an empty instance whose object fields stay null until set.
     */
    public ShopLv2CommentItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows the field declaration order, and the Parcel constructor must
        // read in this same sequence.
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
        dest.writeLong(this.publicTime);
        dest.writeInt(this.sex);
        dest.writeInt(this.lv2CommentCount);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.floor);
        // A null picList is written as length -1 and reads back as null.
        dest.writeTypedList(this.picList);
        // Passing flags through lets the nested object follow the caller's write flags.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.relation);
    }

    /**
     * Mirrors writeToParcel field by field. Any change there must be repeated here at the same
     * position.
     */
    protected ShopLv2CommentItem(Parcel in) {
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
        this.picList = in.createTypedArrayList(DynamicdetailsPicture.CREATOR);
        // The class name written for userInfo is resolved through this loader, so the loader must
        // be able to find UserInfoSimple.
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.relation = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling; nested ShopLv2CommentData also reaches
     * it through readParcelable.
     */
    public static final Parcelable.Creator<ShopLv2CommentItem> CREATOR = new Parcelable.Creator<ShopLv2CommentItem>() {
        @Override
        public ShopLv2CommentItem createFromParcel(Parcel source) {
            return new ShopLv2CommentItem(source);
        }

        @Override
        public ShopLv2CommentItem[] newArray(int size) {
            return new ShopLv2CommentItem[size];
        }
    };
}
