/*
 * Holds one appraisal record: its text, rating level, buyer and seller details, goods info and
 * pictures, and moves it across a Parcel. Besides plain accessors, it maps the level code to a
 * display label through getLevelString and to a hex colour through getLevelColor. writeToParcel
 * and the Parcel constructor must stay in step field for field. CREATOR is what the Parcel uses to
 * rebuild items, including inside AppraiseList.readList.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.util.List;

public class AppraiseListItem implements Parcelable {

    /**
     * These are the codes expected in isModify. The class stores whatever int arrives and does not
     * check it against these two.
     */
    public static final int MODIFY_SHOW = 0;
    public static final int MODIFY_HIDE = 1;
    /**
     * These codes for level drive getLevelString and getLevelColor. Any other value falls through
     * to their defaults.
     */
    public static final int LEVEL_GOOD = 1;//好评
    public static final int LEVEL_ORDINARY = 2;//中评
    public static final int LEVEL_BAD = 3;//差评

    private int id;
    private String remark;
    /**
     * Holds one of LEVEL_GOOD, LEVEL_ORDINARY or LEVEL_BAD when well formed. It is not validated
     * on set or on unparcel.
     */
    private int level;
    private String buyerUserName;//评论人
    private String sellerUserName;//商户名称
    /**
     * Stored as a long and parcelled with writeLong, so no precision is lost in transit. The class
     * applies no unit or conversion.
     */
    private long createTime;
    private int isModify;
    private String title;
    private String specification;
    private int phase;
    private CommonPicture cover;
    /**
     * Parcelled as a typed list of CommonPicture. A null list survives the round trip as null, and
     * an empty one as empty.
     */
    private List<CommonPicture> picList;
    private int itemId;
    private int commentCount;
    private int praiseCount;
    private UserInfoSimple buyerUserInfo;//评论人简单资料
    private UserInfoSimple sellerUserInfo;//商户用户信息
    private String styleName;//款式名称

    @Override
    public String toString() {
        return "AppraiseListItem{" +
                "id=" + id +
                ", remark='" + remark + '\'' +
                ", level=" + level +
                ", buyerUserName='" + buyerUserName + '\'' +
                ", sellerUserName='" + sellerUserName + '\'' +
                ", createTime=" + createTime +
                ", isModify=" + isModify +
                ", title='" + title + '\'' +
                ", specification='" + specification + '\'' +
                ", phase=" + phase +
                ", cover=" + cover +
                ", picList=" + picList +
                ", itemId=" + itemId +
                ", commentCount=" + commentCount +
                ", praiseCount=" + praiseCount +
                ", buyerUserInfo=" + buyerUserInfo +
                ", styleName='" + styleName + '\'' +
                '}';
    }

    public UserInfoSimple getSellerUserInfo() {
        return sellerUserInfo;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public UserInfoSimple getBuyerUserInfo() {
        return buyerUserInfo;
    }

    public void setBuyerUserInfo(UserInfoSimple buyerUserInfo) {
        this.buyerUserInfo = buyerUserInfo;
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

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public CommonPicture getCover() {
        return cover;
    }

    public void setCover(CommonPicture cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * These five static getters return the constants unchanged and read no instance state.
     */
    public static int getLevelBad() {
        return LEVEL_BAD;
    }

    public static int getLevelGood() {
        return LEVEL_GOOD;
    }

    public static int getLevelOrdinary() {
        return LEVEL_ORDINARY;
    }

    public static int getModifyHide() {
        return MODIFY_HIDE;
    }

    public static int getModifyShow() {
        return MODIFY_SHOW;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public List<CommonPicture> getPicList() {
        return picList;
    }

    public void setPicList(List<CommonPicture> picList) {
        this.picList = picList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Maps level to a label with a trailing space; for example, level 2 gives "中评 ". Any unknown
     * code, including 0 for a fresh object, returns an empty string.
     */
    public String getLevelString() {
        String levelString = "";
        switch (level) {
            case LEVEL_GOOD:
                levelString = "好评 ";
                break;
            case LEVEL_ORDINARY:
                levelString = "中评 ";
                break;
            case LEVEL_BAD:
                levelString = "差评 ";
                break;
        }
        return levelString;
    }

    /**
     * Returns a #RRGGBB string for level; for example, 1 gives "#fd521d" and 3 gives "#fcc81c".
     * Unknown codes keep the black default "#000000".
     */
    public String getLevelColor() {
        String levelColor = "#000000";
        switch (level) {
            case LEVEL_GOOD:
                levelColor = "#fd521d";
                break;
            case LEVEL_ORDINARY:
                levelColor = "#3ec6ff";
                break;
            case LEVEL_BAD:
                levelColor = "#fcc81c";
                break;
        }
        return levelColor;
    }

    public AppraiseListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor below. Adding, removing
        // or reordering a write needs the same change there, or every later read shifts.
        dest.writeInt(this.id);
        dest.writeString(this.remark);
        dest.writeInt(this.level);
        dest.writeString(this.buyerUserName);
        dest.writeString(this.sellerUserName);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isModify);
        dest.writeString(this.title);
        dest.writeString(this.specification);
        dest.writeInt(this.phase);
        // writeParcelable records the class name before the contents, so a null cover or null user
        // info is allowed and comes back as null. The same flags are forwarded to the nested
        // objects.
        dest.writeParcelable(this.cover, flags);
        // writeTypedList writes a length (-1 for null), followed by each element without its class
        // name. createTypedArrayList therefore needs CommonPicture.CREATOR to rebuild them.
        dest.writeTypedList(this.picList);
        dest.writeInt(this.itemId);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        dest.writeParcelable(this.buyerUserInfo, flags);
        dest.writeParcelable(this.sellerUserInfo, flags);
        dest.writeString(this.styleName);
    }

    protected AppraiseListItem(Parcel in) {
        this.id = in.readInt();
        this.remark = in.readString();
        this.level = in.readInt();
        this.buyerUserName = in.readString();
        this.sellerUserName = in.readString();
        this.createTime = in.readLong();
        this.isModify = in.readInt();
        this.title = in.readString();
        this.specification = in.readString();
        this.phase = in.readInt();
        // Each nested Parcelable is read with its own class loader, so the stored class name can
        // be resolved to CommonPicture or UserInfoSimple.
        this.cover = in.readParcelable(CommonPicture.class.getClassLoader());
        this.picList = in.createTypedArrayList(CommonPicture.CREATOR);
        this.itemId = in.readInt();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.buyerUserInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.sellerUserInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.styleName = in.readString();
    }

    /**
     * This is the required static CREATOR. Parcel finds it by name when rebuilding an
     * AppraiseListItem from a typed or generic list.
     */
    public static final Parcelable.Creator<AppraiseListItem> CREATOR = new Parcelable.Creator<AppraiseListItem>() {
        @Override
        public AppraiseListItem createFromParcel(Parcel source) {
            return new AppraiseListItem(source);
        }

        @Override
        public AppraiseListItem[] newArray(int size) {
            return new AppraiseListItem[size];
        }
    };
}
