/*
 * Represents one comment with author data, reply links, counters, flags and a list of second-level
 * comments of the same type, so a comment and its replies form a tree. Besides getters and setters
 * it supports toString and Android Parcel transport. writeToParcel and the Parcel constructor walk
 * the same 21 fields in the same order. The nested list is written and read with this class's own
 * CREATOR, so an entire reply tree travels in one Parcel.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaCommentListItem implements Parcelable {
    private int id;
    private int uid;
    private String contents;
    private int evaluateId;
    private int comType;
    private int replyTarget;
    private int replyCommentId;
    private int isRead;
    private int floor;
    private String userName;
    private String headUrl;
    private int publicTime;
    private int sex;
    private int prizeLevel;
    /**
     * This counter is separate from lv2CommentList, and nothing here keeps the two in step;
     * setting one leaves the other unchanged.
     */
    private int lv2CommentCount;
    private int isAuthor;
    private int isShowDel;
    private int relation;
    private String timeDesc;
    private String replyUserName;
    /**
     * Replies held here are the same type, and both toString and parcelling recurse through every
     * level present in this list.
     */
    private List<EvaCommentListItem> lv2CommentList;

    @Override
    public String toString() {
        // Concatenating lv2CommentList calls each reply's toString in turn, so a comment's output
        // includes its replies' full text. A null list prints as null.
        return "EvaCommentListItem{" +
                "id=" + id +
                ", uid=" + uid +
                ", contents='" + contents + '\'' +
                ", evaluateId=" + evaluateId +
                ", comType=" + comType +
                ", replyTarget=" + replyTarget +
                ", replyCommentId=" + replyCommentId +
                ", isRead=" + isRead +
                ", floor=" + floor +
                ", userName='" + userName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", publicTime=" + publicTime +
                ", sex=" + sex +
                ", prizeLevel=" + prizeLevel +
                ", lv2CommentCount=" + lv2CommentCount +
                ", isAuthor=" + isAuthor +
                ", isShowDel=" + isShowDel +
                ", relation=" + relation +
                ", timeDesc='" + timeDesc + '\'' +
                ", replyUserName='" + replyUserName + '\'' +
                ", lv2CommentList=" + lv2CommentList +
                '}';
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public List<EvaCommentListItem> getLv2CommentList() {
        return lv2CommentList;
    }

    public void setLv2CommentList(List<EvaCommentListItem> lv2CommentList) {
        this.lv2CommentList = lv2CommentList;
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

    public int getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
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

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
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

    public int getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(int publicTime) {
        this.publicTime = publicTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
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

    public int getIsShowDel() {
        return isShowDel;
    }

    public void setIsShowDel(int isShowDel) {
        this.isShowDel = isShowDel;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public EvaCommentListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints and strings are interleaved, for example id and uid as ints, then contents as a string.
     * The constructor must read the same type at each position; reading an int where a string was
     * written shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeString(this.contents);
        dest.writeInt(this.evaluateId);
        dest.writeInt(this.comType);
        dest.writeInt(this.replyTarget);
        dest.writeInt(this.replyCommentId);
        dest.writeInt(this.isRead);
        dest.writeInt(this.floor);
        dest.writeString(this.userName);
        dest.writeString(this.headUrl);
        dest.writeInt(this.publicTime);
        dest.writeInt(this.sex);
        dest.writeInt(this.prizeLevel);
        dest.writeInt(this.lv2CommentCount);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.isShowDel);
        dest.writeInt(this.relation);
        dest.writeString(this.timeDesc);
        dest.writeString(this.replyUserName);
        // writeTypedList writes the reply count, then a presence marker and each reply's own
        // writeToParcel output, recursing down the tree; a null list is written as -1.
        dest.writeTypedList(lv2CommentList);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, ending with the nested
     * replies.
     */
    protected EvaCommentListItem(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.contents = in.readString();
        this.evaluateId = in.readInt();
        this.comType = in.readInt();
        this.replyTarget = in.readInt();
        this.replyCommentId = in.readInt();
        this.isRead = in.readInt();
        this.floor = in.readInt();
        this.userName = in.readString();
        this.headUrl = in.readString();
        this.publicTime = in.readInt();
        this.sex = in.readInt();
        this.prizeLevel = in.readInt();
        this.lv2CommentCount = in.readInt();
        this.isAuthor = in.readInt();
        this.isShowDel = in.readInt();
        this.relation = in.readInt();
        this.timeDesc = in.readString();
        this.replyUserName=in.readString();
        // CREATOR is already set when this runs, because instances are built through it.
        // createTypedArrayList returns null for the -1 written for a null list, and otherwise
        // builds each reply with this same constructor.
        this.lv2CommentList=in.createTypedArrayList(CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling the class,
     * including for each item in EvaCommentList's readList.
     */
    public static final Parcelable.Creator<EvaCommentListItem> CREATOR = new Parcelable.Creator<EvaCommentListItem>() {
        public EvaCommentListItem createFromParcel(Parcel source) {
            return new EvaCommentListItem(source);
        }

        public EvaCommentListItem[] newArray(int size) {
            return new EvaCommentListItem[size];
        }
    };
}
