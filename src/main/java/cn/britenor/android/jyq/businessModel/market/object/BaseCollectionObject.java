/*
 * Holds one collection item (its category, audit state, pictures, owner, description, tags, share
 * link and related info) and moves it across Android Parcels. writeToParcel and the Parcel
 * constructor handle the same fields in the same order. The data mixes plain ints and strings,
 * nested Parcelables, typed lists, one Serializable and one plain list, and CREATOR wraps that
 * constructor. Accessors are plain get and set pairs with no checks, so values such as auditState
 * or the int flags are stored exactly as given.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;

import java.util.ArrayList;
import java.util.List;

public class BaseCollectionObject implements Parcelable {
    private int id;
    private int categoryId;
    private int fieldId;//领域id
    private Category category;

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    private int picCount;
    private String displayName;//显示用别名
    private String realName;//品名
    private Photo cover;//封面图片
    /**
     * These are the values for auditState, but setAuditState does not check that a value is one of
     * these four.
     */
    public static final int STATE_AUDIT_FREE = 0;//无需审核
    public static final int STATE_AUDIT_WAITING = 1;//等待审核
    public static final int STATE_AUDIT_PASSED = 2;//审核通过
    public static final int STATE_AUDIT_FAILED = 3;//审核不通过
    private int auditState;//0无需审核 1等待审核 2审核通过 3审核不通过
    /**
     * Kept as an int rather than a boolean, like owned and isCollected, and carried with
     * writeInt/readInt.
     */
    private int isEditable;//是否可编辑
    private List<Photo> picList;//图片列表
    private String treasureCount; //宝贝数
    private CategoryOption categoryOption;  //品类选项
    private int owned;     //收藏&拥有选项  0否  1是
    private int collectCount;   //收藏数
    private int isCollected;  //是否收藏  0否  1是
    private UserInfoSimple userInfo;  //发布用户信息
    private List<DescListItem> descList;  //描述信息列表
    private List<Tag> tagList;     //标签
    /**
     * Starts as an empty string, so a freshly built object has a non-null share link until
     * setShareUrl or unparcelling replaces it. readString can put back null if null was written.
     */
    private String shareUrl = "";   //该收藏品的分享url
    private RelatedInfo relatedInfo;  //相关信息
    private int addCount;
    /**
     * Starts as an empty list rather than null, though setBabyIds can still store null.
     */
    private List<Integer> babyIds = new ArrayList<>();

    public RelatedInfo getRelatedInfo() {
        return relatedInfo;
    }

    public void setRelatedInfo(RelatedInfo relatedInfo) {
        this.relatedInfo = relatedInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public String getTreasureCount() {
        return treasureCount;
    }

    public void setTreasureCount(String treasureCount) {
        this.treasureCount = treasureCount;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }

    public List<DescListItem> getDescList() {
        return descList;
    }

    public void setDescList(List<DescListItem> descList) {
        this.descList = descList;
    }

    /**
     * Returns the field itself, not a copy, so callers that add ids change this object.
     */
    public List<Integer> getBabyIds() {
        return babyIds;
    }

    public void setBabyIds(List<Integer> babyIds) {
        this.babyIds = babyIds;
    }

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    /**
     * Covers only part of the state: fieldId, category, treasureCount, categoryOption, owned,
     * collectCount, isCollected, userInfo, descList, tagList, shareUrl and relatedInfo are left
     * out.
     */
    @Override
    public String toString() {
        return "BaseCollectionObject{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", picCount=" + picCount +
                ", displayName='" + displayName + '\'' +
                ", realName='" + realName + '\'' +
                ", cover=" + cover +
                ", auditState=" + auditState +
                ", isEditable=" + isEditable +
                ", picList=" + picList +
                ", addCount=" + addCount +
                ", babyIds=" + babyIds +
                '}';
    }

    public BaseCollectionObject() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A read out of step shifts every
     * later value, so any field added to one method must be added at the same position in the
     * other.
     */
    protected BaseCollectionObject(Parcel parcel) {
        id = parcel.readInt();
        categoryId = parcel.readInt();
        fieldId = parcel.readInt();
        // Nested Parcelables are read with their own class loader, and a null written by
        // writeParcelable comes back as null.
        category = parcel.readParcelable(Category.class.getClassLoader());
        picCount = parcel.readInt();
        displayName = parcel.readString();
        realName = parcel.readString();
        cover = parcel.readParcelable(Photo.class.getClassLoader());
        auditState = parcel.readInt();
        isEditable = parcel.readInt();
        // createTypedArrayList rebuilds the list through Photo.CREATOR and returns null when a
        // null list was written, so picList, descList and tagList can be null after unparcelling.
        picList = parcel.createTypedArrayList(Photo.CREATOR);

        treasureCount = parcel.readString();
        // categoryOption travels as a Serializable, not a Parcelable, so this cast relies on
        // writeToParcel having written a CategoryOption or null at this position.
        categoryOption = (CategoryOption) parcel.readSerializable();
        owned = parcel.readInt();
        collectCount = parcel.readInt();
        isCollected = parcel.readInt();
        userInfo = parcel.readParcelable(UserInfoSimple.class.getClassLoader());
        descList = parcel.createTypedArrayList(DescListItem.CREATOR);
        tagList = parcel.createTypedArrayList(Tag.CREATOR);
        shareUrl = parcel.readString();
        relatedInfo = parcel.readParcelable(RelatedInfo.class.getClassLoader());
        addCount = parcel.readInt();
        // babyIds is replaced with a new list before readList, since readList adds into the list
        // it is given. The Integer class loader resolves the boxed ids written by writeList.
        babyIds = new ArrayList<>();
        parcel.readList(babyIds, Integer.class.getClassLoader());
    }
    public static final Creator<BaseCollectionObject> CREATOR = new Creator<BaseCollectionObject>() {
        @Override
        public BaseCollectionObject createFromParcel(Parcel parcel) {
            return new BaseCollectionObject(parcel);
        }

        @Override
        public BaseCollectionObject[] newArray(int size) {
            return new BaseCollectionObject[size];
        }
    };

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the wire format read by the Parcel constructor. flags are passed on
        // to each nested Parcelable.
        parcel.writeInt(id);
        parcel.writeInt(categoryId);
        parcel.writeInt(fieldId);
        parcel.writeParcelable(category, flags);
        parcel.writeInt(picCount);
        parcel.writeString(displayName);
        parcel.writeString(realName);
        parcel.writeParcelable(cover, flags);
        parcel.writeInt(auditState);
        parcel.writeInt(isEditable);
        // writeTypedList writes each Photo without its class name, which is why the reader must
        // name Photo.CREATOR explicitly.
        parcel.writeTypedList(picList);
        parcel.writeString(treasureCount);
        parcel.writeSerializable(categoryOption);
        parcel.writeInt(owned);
        parcel.writeInt(collectCount);
        parcel.writeInt(isCollected);
        parcel.writeParcelable(userInfo, flags);
        parcel.writeTypedList(descList);
        parcel.writeTypedList(tagList);
        parcel.writeString(shareUrl);
        parcel.writeParcelable(relatedInfo, flags);
        parcel.writeInt(addCount);
        // babyIds goes through writeList, which tags each element with its type, unlike the typed
        // lists above.
        parcel.writeList(babyIds);
    }
}
