/*
 * Holds one record of a second-hand and new goods list. Gson fills it from JSON, and three fields
 * take different JSON keys through @SerializedName. It moves between Android components as a
 * Parcelable or through Java serialization. Most members are plain accessors, but getId falls back
 * to commId and getCurrency falls back to currencyName. writeToParcel and the Parcel constructor
 * form a pair that must write and read the same fields in the same order with matching types, and
 * CREATOR is how the framework reaches that constructor.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 二手新品列表对象
 */
public class MyBabyNewList implements Parcelable, Serializable {
    /**
     * Primary identifier; getId only returns it when it is greater than zero, otherwise commId is
     * used.
     */
    private int id;
    /**
     * Fallback identifier with no accessor of its own; it is reachable only through getId and is
     * still carried through the parcel.
     */
    private int commId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private int categoryId;

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public BaseCollectionObject getCollection() {
        return collection;
    }

    public void setCollection(BaseCollectionObject collection) {
        this.collection = collection;
    }

    private int collectionId;

    /**
     * Nested object written with writeParcelable, so its class must implement Parcelable for the
     * parcel round trip.
     */
    private BaseCollectionObject collection;
    private int modelId;

    private String picUrl;
    private String scaleUrl;
    /**
     * Filled from the JSON key "phase", not from "commodityPhase", when Gson parses the response.
     */
    @SerializedName("phase")
    private int commodityPhase;
    /**
     * Kept as text, so no numeric parsing or rounding happens in this class.
     */
    private String gainPrice;
    /**
     * Filled from the JSON key "commUid"; the Java name uid does not match the JSON name.
     */
    @SerializedName("commUid")
    private int uid;

    private String brandName;
    private int specId;

    /**
     * Filled from the JSON key "specification"; specId is a separate plain field.
     */
    @SerializedName("specification")
    private String specName;
    private String modelName;
    private String modelUid;
    private int flag;

    private int isFavorite;

    /**
     * getCurrency prefers this value and only returns currencyName when this is null; an empty
     * string still counts as set.
     */
    private String currency;//币种文字，没有返回硬编码
    private String currencyName;//币种文字
    private int currencyId;//币种ID



    private String oeNumber;//OE号
    private String registerNumber;//注册号

    private int isCollection;

    private int collectCount;
    private int commentCount;

    private int isNew;//是否新品，1是，0否
    private int auditState;//审核状态

    private int isPublic;//是否公开,1是，0否


    /**
     * Stored as a long and parceled with writeLong, so its full 64-bit range survives the round
     * trip.
     */
    private long createTime;

    private String removeReason;
    private int removeReasonId;

    private long recycleTime;

    private Photo cover;//封面
    private CategoryOption categoryOption;
    /**
     * Parceled as a typed list through Tag.CREATOR, so Tag must be Parcelable and expose that
     * CREATOR.
     */
    private List<Tag> tagList;//发布时选中的标签


    /**
     * Debug text covering most fields; commId, categoryId, collectionId, collection, the three
     * currency fields and category are not included.
     */
    @Override
    public String toString() {
        return "MyBabyNewList{" +
                "id=" + id +
                ", modelId=" + modelId +
                ", picUrl='" + picUrl + '\'' +
                ", scaleUrl='" + scaleUrl + '\'' +
                ", commodityPhase=" + commodityPhase +
                ", gainPrice='" + gainPrice + '\'' +
                ", uid=" + uid +
                ", brandName='" + brandName + '\'' +
                ", specId=" + specId +
                ", specName='" + specName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", modelUid='" + modelUid + '\'' +
                ", flag=" + flag +
                ", isFavorite=" + isFavorite +
                ", oeNumber='" + oeNumber + '\'' +
                ", registerNumber='" + registerNumber + '\'' +
                ", isCollection=" + isCollection +
                ", collectCount=" + collectCount +
                ", commentCount=" + commentCount +
                ", isNew=" + isNew +
                ", auditState=" + auditState +
                ", isPublic=" + isPublic +
                ", createTime=" + createTime +
                ", removeReason='" + removeReason + '\'' +
                ", removeReasonId=" + removeReasonId +
                ", recycleTime=" + recycleTime +
                ", cover=" + cover +
                ", categoryOption=" + categoryOption +
                ", tagList=" + tagList +
                ", name='" + name + '\'' +
                '}';
    }

    public MenuObject getCategory() {
        return category;
    }

    public void setCategory(MenuObject category) {
        this.category = category;
    }

    /**
     * Parceled last, after name, so any new field must go after it in both writeToParcel and the
     * Parcel constructor, or at the same position in each.
     */
    private MenuObject category;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Example: currency null and currencyName "CNY" returns "CNY"; currency "USD" returns "USD"
     * whatever currencyName holds; both null returns null.
     */
    public String getCurrency() {
        return currency==null?currencyName:currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public long getRecycleTime() {
        return recycleTime;
    }

    public void setRecycleTime(long recycleTime) {
        this.recycleTime = recycleTime;
    }

    public int getRemoveReasonId() {
        return removeReasonId;
    }

    public void setRemoveReasonId(int removeReasonId) {
        this.removeReasonId = removeReasonId;
    }

    public String getRemoveReason() {
        return removeReason;
    }

    public void setRemoveReason(String removeReason) {
        this.removeReason = removeReason;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getScaleUrl() {
        return scaleUrl;
    }

    public void setScaleUrl(String scaleUrl) {
        this.scaleUrl = scaleUrl;
    }

    public String getModelUid() {
        return modelUid;
    }

    public void setModelUid(String modelUid) {
        this.modelUid = modelUid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Example: id 12 and commId 57 returns 12; id 0 or negative with commId 57 returns 57; both 0
     * returns 0. setId writes only id and never touches commId.
     */
    public int getId() {
        return id>0?id:commId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getCommodityPhase() {
        return commodityPhase;
    }

    public void setCommodityPhase(int commodityPhase) {
        this.commodityPhase = commodityPhase;
    }

    public String getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(String gainPrice) {
        this.gainPrice = gainPrice;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getOeNumber() {
        return oeNumber;
    }

    public void setOeNumber(String oeNumber) {
        this.oeNumber = oeNumber;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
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

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    /**
     * No-argument constructor, so Gson and callers can create an empty instance and fill it field
     * by field.
     */
    public MyBabyNewList() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes here is the wire format; changing, adding or removing a line without
     * the same change in the Parcel constructor shifts every later field and corrupts the read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.commId);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.collectionId);
        // A null collection is written as a null marker and comes back as null; the same holds for
        // cover and category.
        dest.writeParcelable(this.collection, flags);
        dest.writeInt(this.modelId);
        dest.writeString(this.picUrl);
        dest.writeString(this.scaleUrl);
        dest.writeInt(this.commodityPhase);
        dest.writeString(this.gainPrice);
        dest.writeInt(this.uid);
        dest.writeString(this.brandName);
        dest.writeInt(this.specId);
        dest.writeString(this.specName);
        dest.writeString(this.modelName);
        dest.writeString(this.modelUid);
        dest.writeInt(this.flag);
        dest.writeInt(this.isFavorite);
        dest.writeString(this.currency);
        dest.writeString(this.currencyName);
        dest.writeInt(this.currencyId);
        dest.writeString(this.oeNumber);
        dest.writeString(this.registerNumber);
        dest.writeInt(this.isCollection);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isNew);
        dest.writeInt(this.auditState);
        dest.writeInt(this.isPublic);
        dest.writeLong(this.createTime);
        dest.writeString(this.removeReason);
        dest.writeInt(this.removeReasonId);
        dest.writeLong(this.recycleTime);
        dest.writeParcelable(this.cover, flags);
        // CategoryOption is sent with Java serialization instead of Parcelable, so it must
        // implement Serializable.
        dest.writeSerializable(this.categoryOption);
        // A null tagList is written as a -1 length, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.tagList);
        dest.writeString(this.name);
        dest.writeParcelable(this.category, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes; the ints, strings and longs have no tags,
     * so any mismatch silently lands values in the wrong fields.
     */
    protected MyBabyNewList(Parcel in) {
        this.id = in.readInt();
        this.commId = in.readInt();
        this.categoryId = in.readInt();
        this.collectionId = in.readInt();
        // Each nested Parcelable is read with its own class's loader so the framework can find its
        // CREATOR.
        this.collection = in.readParcelable(BaseCollectionObject.class.getClassLoader());
        this.modelId = in.readInt();
        this.picUrl = in.readString();
        this.scaleUrl = in.readString();
        this.commodityPhase = in.readInt();
        this.gainPrice = in.readString();
        this.uid = in.readInt();
        this.brandName = in.readString();
        this.specId = in.readInt();
        this.specName = in.readString();
        this.modelName = in.readString();
        this.modelUid = in.readString();
        this.flag = in.readInt();
        this.isFavorite = in.readInt();
        this.currency = in.readString();
        this.currencyName = in.readString();
        this.currencyId = in.readInt();
        this.oeNumber = in.readString();
        this.registerNumber = in.readString();
        this.isCollection = in.readInt();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.isNew = in.readInt();
        this.auditState = in.readInt();
        this.isPublic = in.readInt();
        this.createTime = in.readLong();
        this.removeReason = in.readString();
        this.removeReasonId = in.readInt();
        this.recycleTime = in.readLong();
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        // The cast matches the writeSerializable call for the same field; any other stored type
        // would throw ClassCastException here.
        this.categoryOption = (CategoryOption) in.readSerializable();
        this.tagList = in.createTypedArrayList(Tag.CREATOR);
        this.name = in.readString();
        this.category = in.readParcelable(MenuObject.class.getClassLoader());
    }

    /**
     * Static field the framework looks up by name to rebuild instances and arrays of this class
     * from a Parcel.
     */
    public static final Parcelable.Creator<MyBabyNewList> CREATOR = new Parcelable.Creator<MyBabyNewList>() {
        @Override
        public MyBabyNewList createFromParcel(Parcel source) {
            return new MyBabyNewList(source);
        }

        @Override
        public MyBabyNewList[] newArray(int size) {
            return new MyBabyNewList[size];
        }
    };
}
