/*
 * Holds one collected item that is filled from JSON, passed between Android components as a
 * Parcel, or written through Java serialization. Gson fills the fields, and @SerializedName maps
 * the keys commNickname, phase, picUrl and specification onto userName, isFlaw, mainUrl and
 * chineseName. writeToParcel and the Parcel constructor must list the same fields in the same
 * order with matching types. CREATOR is how the platform reaches that constructor. Status flags
 * are plain ints whose meanings are given in the field comments, not booleans.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的收藏实体
 */
public class MyCollection implements Parcelable, Serializable {
    /**
     * 商品分类编号
     */
    private int categoryId;

    /**
     * OE号
     */
    private String oeNumber;

    /**
     * 用户昵称
     */
    @SerializedName("commNickname")
    private String userName;

    /**
     * 商品id
     */
    private int commId;

    /**
     * 0无瑕，1瑕疵
     */
    @SerializedName("phase")
    private int isFlaw;
    /**
     * 主图
     */
    @SerializedName("picUrl")
    private String mainUrl;
    /**
     * 商品中文名
     */
    @SerializedName("specification")
    private String chineseName;
    /**
     * 车型名
     */
    private String modelName;
    /**
     * 品牌名称
     */

    private String brandName;
    /**
     * 价格
     */
    private float gainPrice;


    /**
     * 货币标识
     */

    private String currency;


    /**
     * 是否识别过此商品:0识别过，1未识别过
     */

    private int isFavorite;

    /**
     * 是否收藏此商品:0未收藏，1收藏
     */
    private int isCollection;

    /**
     * 收藏总数
     */

    private int collectCount;

    /**
     * 留言数
     */
    private int commentCount;
    /**
     * 商品发布人id
     */
    private int commUid;
    /**
     * 0系统，1用户
     */
    private int flag;
    /**
     * 1新品，0旧品
     */
    private int isNew;
    /**
     * 批量车型标识
     */
    private int modelId;
    /**
     * 车型用户编号
     */
    private int modelUid;
    /**
     * 商品认证状态[0]空：普通商品 [1]已是专业认证的商品
     */
    private int auditState;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getOeNumber() {
        return oeNumber;
    }

    public void setOeNumber(String oeNumber) {
        this.oeNumber = oeNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public int getIsFlaw() {
        return isFlaw;
    }

    public void setIsFlaw(int isFlaw) {
        this.isFlaw = isFlaw;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * The price is a float, so a value such as 0.1 is held only approximately. Format it for
     * display rather than comparing it for exact equality.
     */
    public float getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(float gainPrice) {
        this.gainPrice = gainPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommUid() {
        return commUid;
    }

    public void setCommUid(int commUid) {
        this.commUid = commUid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelUid() {
        return modelUid;
    }

    public void setModelUid(int modelUid) {
        this.modelUid = modelUid;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this fixed sequence, which differs from the declaration order. The
        // Parcel constructor reads them back in exactly this sequence. A new field needs a write
        // here and a read at the same position there, or every value after it shifts into the
        // wrong field.
        dest.writeInt(this.commId);
        dest.writeInt(this.isFlaw);
        // writeString accepts null, so an unset string comes back as null after the round trip.
        dest.writeString(this.mainUrl);
        dest.writeString(this.chineseName);
        dest.writeString(this.modelName);
        dest.writeString(this.brandName);
        dest.writeString(this.oeNumber);
        dest.writeString(this.userName);
        dest.writeInt(this.categoryId);
        // gainPrice is the only float in the sequence. It is paired with readFloat so the same
        // bits come back as the same value.
        dest.writeFloat(this.gainPrice);
        dest.writeString(this.currency);
        dest.writeInt(this.isFavorite);
        dest.writeInt(this.isCollection);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.commUid);
        dest.writeInt(this.flag);
        dest.writeInt(this.isNew);
        dest.writeInt(this.modelId);
        dest.writeInt(this.modelUid);
        dest.writeInt(this.auditState);
    }

    /**
     * This no-arg constructor leaves every int at 0 and every String at null. Gson can use it
     * before it fills the fields from JSON.
     */
    public MyCollection() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The reads must mirror that
     * method one for one; for example, the ninth value is categoryId as an int in both places.
     */
    protected MyCollection(Parcel in) {
        this.commId = in.readInt();
        this.isFlaw = in.readInt();
        this.mainUrl = in.readString();
        this.chineseName = in.readString();
        this.modelName = in.readString();
        this.brandName = in.readString();
        this.oeNumber = in.readString();
        this.userName = in.readString();
        this.categoryId = in.readInt();
        this.gainPrice = in.readFloat();
        this.currency = in.readString();
        this.isFavorite = in.readInt();
        this.isCollection = in.readInt();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.commUid = in.readInt();
        this.flag = in.readInt();
        this.isNew = in.readInt();
        this.modelId = in.readInt();
        this.modelUid = in.readInt();
        this.auditState = in.readInt();
    }

    /**
     * The platform looks up this public static field by the name CREATOR when unparcelling, so it
     * must keep that name and stay static.
     */
    public static final Parcelable.Creator<MyCollection> CREATOR = new Parcelable.Creator<MyCollection>() {
        @Override
        public MyCollection createFromParcel(Parcel source) {
            // Hands off to the Parcel constructor, which consumes the values in write order.
            return new MyCollection(source);
        }

        @Override
        public MyCollection[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when it
            // unparcels an array.
            return new MyCollection[size];
        }
    };
}
