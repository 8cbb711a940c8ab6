/*
 * Holds one comment on a moment's detail page, with its second-level replies as a nested list of
 * the same type, and carries it between Android components through Parcel. writeToParcel and the
 * Parcel constructor form a matched pair: every field is written and read back in the same fixed
 * order, and photos and nested replies are flattened recursively through their own CREATOR
 * objects. The other members are plain getters and setters with no checks, so any value a caller
 * supplies is stored as it is.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class DynamicdetailsCommentsItem implements Parcelable {
    private int dynamicId;
    private int uid;
    private String headUrl;
    private String userName;
    private int sex;
    private int isAuthor;//1 是动态发布者
    private int comType;//评论类型 1 正常评论、 2 回复评论、 3 无需回复
    private int id;
    /**
     * Stored as a long and paired with writeLong and readLong below, so changing its type means
     * changing both Parcel calls together.
     */
    private long publicTime;
    private String contents;
    private String replyUserName;
    private int isShowDel;//1 展示  0 不显示
    /**
     * Set separately from lv2CommentList, and nothing here keeps this count equal to that list's
     * size, so it can report more replies than the list holds.
     */
    private int lv2CommentCount;
    private int floor;
    //喇叭评论（只有imageurl显示value是URL）
    private List<Photo> picList;
    /**
     * Replies use this same class, so a reply can carry replies of its own; parceling and toString
     * both recurse through this list.
     */
    private List<DynamicdetailsCommentsItem> lv2CommentList;

    /**
     * Parceled along with the other fields, but toString leaves it out.
     */
    private boolean isAddedByLocal;//判斷是否是使用者新增

    /**
     * Builds a debug string of every field except isAddedByLocal; picList and lv2CommentList print
     * through their elements' own toString, so each nested reply expands in full.
     */
    @Override
    public String toString() {
        return "DynamicdetailsCommentsItem{" +
                "dynamicId=" + dynamicId +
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

    public boolean isAddedByLocal() {
        return isAddedByLocal;
    }

    public void setAddedByLocal(boolean addedByLocal) {
        isAddedByLocal = addedByLocal;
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

    public List<DynamicdetailsCommentsItem> getLv2CommentList() {
        return lv2CommentList;
    }

    public void setLv2CommentList(List<DynamicdetailsCommentsItem> lv2CommentList) {
        this.lv2CommentList = lv2CommentList;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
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
     * Leaves ints at 0, strings and lists null and the local flag false until setters fill them.
     */
    public DynamicdetailsCommentsItem() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, since Parcel keeps no
     * field names; dropping writeInt(sex), for example, would make the constructor read isAuthor's
     * value into sex and shift every later field by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.uid);
        dest.writeString(this.headUrl);
        dest.writeString(this.userName);
        dest.writeInt(this.sex);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.comType);
        dest.writeInt(this.id);
        dest.writeLong(this.publicTime);
        dest.writeString(this.contents);
        dest.writeString(this.replyUserName);
        dest.writeInt(this.isShowDel);
        dest.writeInt(this.lv2CommentCount);
        dest.writeInt(this.floor);
        // writeTypedList records the element count, or -1 for a null list, then writes each Photo
        // through its own writeToParcel.
        dest.writeTypedList(this.picList);
        // Each reply writes its own fields and then its own reply list, so the depth of nesting is
        // bounded only by the data.
        dest.writeTypedList(this.lv2CommentList);
        // Stored as a single byte, 1 for true and 0 for false; the constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isAddedByLocal ? (byte) 1 : (byte) 0);
    }

    protected DynamicdetailsCommentsItem(Parcel in) {
        this.dynamicId = in.readInt();
        this.uid = in.readInt();
        this.headUrl = in.readString();
        this.userName = in.readString();
        this.sex = in.readInt();
        this.isAuthor = in.readInt();
        this.comType = in.readInt();
        this.id = in.readInt();
        this.publicTime = in.readLong();
        this.contents = in.readString();
        this.replyUserName = in.readString();
        this.isShowDel = in.readInt();
        this.lv2CommentCount = in.readInt();
        this.floor = in.readInt();
        // createTypedArrayList gives null back when the writer saw a null list, so picList and
        // lv2CommentList survive parceling as null rather than as empty lists.
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        // Passing this class's own CREATOR makes nested replies rebuild recursively through this
        // same constructor.
        this.lv2CommentList = in.createTypedArrayList(DynamicdetailsCommentsItem.CREATOR);
        this.isAddedByLocal = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, and the Parcel constructor
     * above also passes it to rebuild nested replies.
     */
    public static final Parcelable.Creator<DynamicdetailsCommentsItem> CREATOR = new Parcelable.Creator<DynamicdetailsCommentsItem>() {
        @Override
        public DynamicdetailsCommentsItem createFromParcel(Parcel source) {
            return new DynamicdetailsCommentsItem(source);
        }

        @Override
        public DynamicdetailsCommentsItem[] newArray(int size) {
            return new DynamicdetailsCommentsItem[size];
        }
    };
}
