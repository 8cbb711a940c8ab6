/*
 * Holds one review of an item (its rating level, text, buyer and seller names, counters, photos
 * and a page of replies) and carries it between Android components through a Parcel. The level
 * field drives both display helpers, which map the three LEVEL constants to a label and a hex
 * color string, and fall back to a default for any other value. writeToParcel and the Parcel
 * constructor move the same eighteen fields in the same sequence, and CREATOR is what the
 * framework calls to rebuild an instance from that stream.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 详情评价的点评信息
 */
public class EvaluationDetail implements Parcelable {

    /**
     * The only values the two level helpers recognise, so adding a level needs a new case in both
     * getLevelString and getLevelColor.
     */
    public static final int LEVEL_GOOD = 1;
    public static final int LEVEL_ORDINARY = 2;
    public static final int LEVEL_BAD = 3;

    /**
     * Int flag parcelled after praiseCount rather than in declaration order; the write and read
     * sequences, not field order, decide the byte layout.
     */
    private int isPraise;
    private Photo cover;//点评封面照片
    private List<Photo> picList; //点评中照片列表
    private UserInfoSimple buyerUserInfo; //点评的发表者
    private EvaCommentList commentPage;  //评价详情评论列表

    private int id;
    private String remark; //点评的备注
    private int level; //点评级别数1，2,3
    private String buyerUserName; //买家账号
    private String sellerUserName; //卖家账号
    private long createTime; //创建时间
    private String title; //点评标题
    private int isModify; //是否被修改：0否
    private int phase; //期数
    private String specification; //规格
    private int itemId;
    private int commentCount;//点评的评论总数
    private int praiseCount;//点评的点赞总数

    /**
     * Maps level to a display label, each ending with a trailing space; any level other than 1, 2
     * or 3, including the 0 left by the no-arg constructor, yields an empty string, and level 2
     * for example gives the medium-review label.
     */
    public String getLevelString() {
        String levelString = "";
        switch (this.level) {
            case LEVEL_GOOD:
                levelString = "好评 ";
                break;
            case LEVEL_ORDINARY:
                levelString = "中评 ";
                break;
            case LEVEL_BAD:
                levelString = "差评 ";
                break;
            default:
        }

        return levelString;
    }

    /**
     * Returns a hex color string chosen by level and falls back to "#000000" for any level outside
     * 1 to 3, so it never returns null.
     */
    public String getLevelColor() {
        String levelColor = "#000000";
        switch (this.level) {
            case LEVEL_GOOD:
                levelColor = "#fd521d";
                break;
            case LEVEL_ORDINARY:
                levelColor = "#228cea";
                break;
            case LEVEL_BAD:
                levelColor = "#fcc81c";
                break;
            default:
        }

        return levelColor;
    }

    @Override
    public String toString() {
        // Nested objects and the photo list are printed through their own toString, so the output
        // grows with the size of picList and commentPage.
        return "EvaluationDetail{" +
                "id=" + id +
                ", remark='" + remark + '\'' +
                ", level=" + level +
                ", buyerUserName='" + buyerUserName + '\'' +
                ", sellerUserName='" + sellerUserName + '\'' +
                ", createTime=" + createTime +
                ", title='" + title + '\'' +
                ", isModify=" + isModify +
                ", phase=" + phase +
                ", specification='" + specification + '\'' +
                ", itemId=" + itemId +
                ", commentCount=" + commentCount +
                ", praiseCount=" + praiseCount +
                ", isPraise=" + isPraise +
                ", cover=" + cover +
                ", picList=" + picList +
                ", buyerUserInfo=" + buyerUserInfo +
                ", commentPage=" + commentPage +
                '}';
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public UserInfoSimple getBuyerUserInfo() {
        return buyerUserInfo;
    }

    public void setBuyerUserInfo(UserInfoSimple buyerUserInfo) {
        this.buyerUserInfo = buyerUserInfo;
    }

    public EvaCommentList getCommentPage() {
        return commentPage;
    }

    public void setCommentPage(EvaCommentList commentPage) {
        this.commentPage = commentPage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Leaves every int at 0 and every reference null, so getLevelString returns an empty label
     * until setLevel is called.
     */
    public EvaluationDetail() {
    }


    @Override
    public int describeContents() {
        // 0 signals that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, field for
        // field and type for type; inserting, removing or reordering on one side only shifts every
        // later read onto the wrong bytes.
        dest.writeInt(this.id);
        dest.writeString(this.remark);
        dest.writeInt(this.level);
        dest.writeString(this.buyerUserName);
        dest.writeString(this.sellerUserName);
        dest.writeLong(this.createTime);
        dest.writeString(this.title);
        dest.writeInt(this.isModify);
        dest.writeInt(this.phase);
        dest.writeString(this.specification);
        dest.writeInt(this.itemId);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        // writeParcelable stores the concrete class name before the object, so a null cover,
        // buyerUserInfo or commentPage survives as null, and each nested type must itself be
        // Parcelable.
        dest.writeParcelable(this.cover, flags);
        // A typed list is written without per-element class names, which is why the reader must
        // supply Photo.CREATOR; a null list is written as a count of -1 and read back as null.
        dest.writeTypedList(picList);
        dest.writeParcelable(this.buyerUserInfo, flags);
        dest.writeParcelable(this.commentPage, flags);
    }

    /**
     * Reads in exactly the sequence writeToParcel wrote; it is protected so that other code
     * rebuilds instances through CREATOR.
     */
    protected EvaluationDetail(Parcel in) {
        this.id = in.readInt();
        this.remark = in.readString();
        this.level = in.readInt();
        this.buyerUserName = in.readString();
        this.sellerUserName = in.readString();
        this.createTime = in.readLong();
        this.title = in.readString();
        this.isModify = in.readInt();
        this.phase = in.readInt();
        this.specification = in.readString();
        this.itemId = in.readInt();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // ahead of the object.
        this.cover =in.readParcelable(Photo.class.getClassLoader());
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        this.buyerUserInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.commentPage = in.readParcelable(EvaCommentList.class.getClassLoader());
    }

    /**
     * The framework looks up this public static field by name to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<EvaluationDetail> CREATOR = new Parcelable.Creator<EvaluationDetail>() {
        @Override
        public EvaluationDetail createFromParcel(Parcel source) {
            return new EvaluationDetail(source);
        }

        @Override
        public EvaluationDetail[] newArray(int size) {
            return new EvaluationDetail[size];
        }
    };
}
