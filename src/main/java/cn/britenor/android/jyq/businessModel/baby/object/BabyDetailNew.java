/*
 * Holds the detail record of one item: descriptive strings, user and model data, counters,
 * int-coded flags, category data, photos, focusing users, a nested comment page and related
 * records. Apart from getters and setters, its only logic is Parcel support. writeToParcel
 * flattens the fields in one fixed sequence, the protected Parcel constructor reads them back in
 * that same sequence, and CREATOR lets Android call that constructor. Nested objects are written
 * with their own Parcelable or Serializable code, so each nested type must keep its own write and
 * read order consistent as well.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.RelatedInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

/**
 * Getters and setters neither validate nor copy, so callers share the same list and nested-object
 * references that the record holds.
 */
public class BabyDetailNew implements Parcelable {

    /**
     * Unset int fields stay 0 and unset object fields stay null, and both values pass through the
     * Parcel unchanged.
     */
    private int id;
    private int categoryId;
    private String name;
    private String flawDesc;
    private String remark;
    private String gainDate;
    private String buyer;
    /**
     * createTime is an int, not a long, so it is parceled with writeInt; widening it would require
     * changing both writeToParcel and the Parcel constructor.
     */
    private int createTime;
    private String pritLevelDesc;
    private String locationInfo;
    private String head;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * subName is declared further down the class; Java allows the accessor to use it before its
     * declaration.
     */
    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * sex and prizeLevel are int codes written with writeInt right after head; this class never
     * interprets their values.
     */
    private int sex;
    private int prizeLevel;
    /**
     * userFocusCount and userFollowerCount are separate from focusCount further down, and each has
     * its own slot in the Parcel.
     */
    private int userFocusCount;
    private int userFollowerCount;
    private String userSignature;
    private int relationship;
    private int commId;
    /**
     * The price is kept as a String, so no rounding or number parsing happens here; currency and
     * currencyId travel beside it as separate fields.
     */
    private String gainPrice;
    private String currency;
    private int currencyId;
    private String picUrl;
    /**
     * The is-prefixed fields, flag, phase and auditState are int codes, not booleans; they are
     * stored and parceled as given, with no range check.
     */
    private int isFavorite;
    private int isCollected;
    private int collectCount;
    private int commentCount;
    private int phase;
    private int commUid;
    private int flag;
    private int isNew;
    private String commNickname;
    private int modelId;
    private String modelName;
    private int modelUid;
    private String modelNickName;
    /**
     * category must be Parcelable because it is written with writeParcelable; it is restored with
     * MenuObject's class loader.
     */
    private MenuObject category;
    private int auditState;
    private String brandName;
    private String specification;
    private String oeNumber;
    private String registerNumber;
    private String airlineCompany;
    private String craftInfo;
    private String features;
    private String releaseYear;
    private String patternDisplay;
    private String supplementExplain;
    /**
     * focusCount sits beside focusUserList but is not derived from it. A list of 3 users can be
     * stored with any count, since the class never compares the two.
     */
    private int focusCount;
    private int isAttention;
    private String aircraftTypeName;
    private int isPublic;
    /**
     * cover, the photo lists and focusUserList depend on Photo and BabydetailsPraiseUser being
     * Parcelable with a CREATOR, which the Parcel constructor uses.
     */
    private Photo cover;
    private List<Photo> picList;
    private List<Photo> flawPicList;
    private List<BabydetailsPraiseUser> focusUserList;
    /**
     * A page of comments is nested here as a whole BabyDetailComments, so its paging counters and
     * items are parceled inside this record.
     */
    private BabyDetailComments commentPage;
    private String shareUrl;
    /**
     * categoryOption is the only field sent with Java serialization. writeSerializable accepts it
     * only because CategoryOption is Serializable, and the read casts the result back.
     */
    private CategoryOption categoryOption;
    private int isEditable;
    /**
     * collection and collectionId are independent: setting one does not update the other, and each
     * is parceled in its own slot.
     */
    private BaseCollectionObject collection;
    private int collectionId;
    /**
     * userInfo is written with writeParcelable, so UserInfoSimple has to implement Parcelable; it
     * is rebuilt with its own class loader.
     */
    private UserInfoSimple userInfo;
    private String subName;
    /**
     * relatedInfo is parceled last, so any field added after it must also be read after it.
     */
    private RelatedInfo relatedInfo;

    @Override
    public String toString() {
        // Builds a one-line dump for logs. Nested objects and lists use their own toString, and
        // category is wrapped in quotes like the strings.
        return "BabyDetailNew{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", flawDesc='" + flawDesc + '\'' +
                ", remark='" + remark + '\'' +
                ", gainDate='" + gainDate + '\'' +
                ", buyer='" + buyer + '\'' +
                ", createTime=" + createTime +
                ", pritLevelDesc='" + pritLevelDesc + '\'' +
                ", locationInfo='" + locationInfo + '\'' +
                ", head='" + head + '\'' +
                ", sex=" + sex +
                ", prizeLevel=" + prizeLevel +
                ", userFocusCount=" + userFocusCount +
                ", userFollowerCount=" + userFollowerCount +
                ", userSignature='" + userSignature + '\'' +
                ", relationship=" + relationship +
                ", commId=" + commId +
                ", gainPrice='" + gainPrice + '\'' +
                ", currency='" + currency + '\'' +
                ", currencyId=" + currencyId +
                ", picUrl='" + picUrl + '\'' +
                ", isFavorite=" + isFavorite +
                ", isCollected=" + isCollected +
                ", collectCount=" + collectCount +
                ", commentCount=" + commentCount +
                ", phase=" + phase +
                ", commUid=" + commUid +
                ", flag=" + flag +
                ", isNew=" + isNew +
                ", commNickname='" + commNickname + '\'' +
                ", modelId=" + modelId +
                ", modelName='" + modelName + '\'' +
                ", modelUid=" + modelUid +
                ", modelNickName='" + modelNickName + '\'' +
                ", category='" + category + '\'' +
                ", auditState=" + auditState +
                ", brandName='" + brandName + '\'' +
                ", specification='" + specification + '\'' +
                ", oeNumber='" + oeNumber + '\'' +
                ", registerNumber='" + registerNumber + '\'' +
                ", airlineCompany='" + airlineCompany + '\'' +
                ", craftInfo='" + craftInfo + '\'' +
                ", features='" + features + '\'' +
                ", releaseYear='" + releaseYear + '\'' +
                ", patternDisplay='" + patternDisplay + '\'' +
                ", supplementExplain='" + supplementExplain + '\'' +
                ", focusCount=" + focusCount +
                ", isAttention=" + isAttention +
                ", aircraftTypeName='" + aircraftTypeName + '\'' +
                ", isPublic=" + isPublic +
                ", cover=" + cover +
                ", picList=" + picList +
                ", flawPicList=" + flawPicList +
                ", focusUserList=" + focusUserList +
                ", commentPage=" + commentPage +
                ", shareUrl='" + shareUrl + '\'' +
                ", categoryOption=" + categoryOption +
                ", isEditable=" + isEditable +
                ", collection=" + collection +
                ", collectionId=" + collectionId +
                ", userInfo=" + userInfo +
                ", subName='" + subName + '\'' +
                '}';
    }

    public RelatedInfo getRelatedInfo() {
        return relatedInfo;
    }

    public void setRelatedInfo(RelatedInfo relatedInfo) {
        this.relatedInfo = relatedInfo;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }

    public String getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(String gainPrice) {
        this.gainPrice = gainPrice;
    }

    public BaseCollectionObject getCollection() {
        return collection;
    }

    public void setCollection(BaseCollectionObject collection) {
        this.collection = collection;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public String getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(String flawDesc) {
        this.flawDesc = flawDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGainDate() {
        return gainDate;
    }

    public void setGainDate(String gainDate) {
        this.gainDate = gainDate;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getPritLevelDesc() {
        return pritLevelDesc;
    }

    public void setPritLevelDesc(String pritLevelDesc) {
        this.pritLevelDesc = pritLevelDesc;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public int getUserFocusCount() {
        return userFocusCount;
    }

    public void setUserFocusCount(int userFocusCount) {
        this.userFocusCount = userFocusCount;
    }

    public int getUserFollowerCount() {
        return userFollowerCount;
    }

    public void setUserFollowerCount(int userFollowerCount) {
        this.userFollowerCount = userFollowerCount;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public String getCurrency() {
        return currency;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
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

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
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

    public String getCommNickname() {
        return commNickname;
    }

    public void setCommNickname(String commNickname) {
        this.commNickname = commNickname;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getModelUid() {
        return modelUid;
    }

    public void setModelUid(int modelUid) {
        this.modelUid = modelUid;
    }

    public String getModelNickName() {
        return modelNickName;
    }

    public void setModelNickName(String modelNickName) {
        this.modelNickName = modelNickName;
    }

    public MenuObject getCategory() {
        return category;
    }

    public void setCategory(MenuObject category) {
        this.category = category;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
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

    public String getAirlineCompany() {
        return airlineCompany;
    }

    public void setAirlineCompany(String airlineCompany) {
        this.airlineCompany = airlineCompany;
    }

    public String getCraftInfo() {
        return craftInfo;
    }

    public void setCraftInfo(String craftInfo) {
        this.craftInfo = craftInfo;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public String getPatternDisplay() {
        return patternDisplay;
    }

    public void setPatternDisplay(String patternDisplay) {
        this.patternDisplay = patternDisplay;
    }

    public String getSupplementExplain() {
        return supplementExplain;
    }

    public void setSupplementExplain(String supplementExplain) {
        this.supplementExplain = supplementExplain;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getAircraftTypeName() {
        return aircraftTypeName;
    }

    public void setAircraftTypeName(String aircraftTypeName) {
        this.aircraftTypeName = aircraftTypeName;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this record and are
     * included by the next writeToParcel.
     */
    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public List<Photo> getFlawPicList() {
        return flawPicList;
    }

    public void setFlawPicList(List<Photo> flawPicList) {
        this.flawPicList = flawPicList;
    }

    /**
     * Returns the stored list itself, like getPicList; an empty list and a null list each survive
     * a Parcel round trip as they were.
     */
    public List<BabydetailsPraiseUser> getFocusUserList() {
        return focusUserList;
    }

    public void setFocusUserList(List<BabydetailsPraiseUser> focusUserList) {
        this.focusUserList = focusUserList;
    }


    public BabyDetailComments getCommentPage() {
        return commentPage;
    }

    public void setCommentPage(BabyDetailComments commentPage) {
        this.commentPage = commentPage;
    }

    /**
     * Leaves every field at its default: 0 for ints, null for strings, lists and nested objects.
     */
    public BabyDetailNew() {
    }

    @Override
    public int describeContents() {
        // A value of 0 means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the record's wire format and must match the Parcel constructor read
        // for read. There is no version number or field tag, so a missing or extra write shifts
        // every later value. For example, dropping writeInt(categoryId) would make the constructor
        // read part of name as categoryId.
        dest.writeInt(this.id);
        dest.writeInt(this.categoryId);
        // writeString accepts null and readString returns null for it, so optional texts need no
        // special handling.
        dest.writeString(this.name);
        dest.writeString(this.flawDesc);
        dest.writeString(this.remark);
        dest.writeString(this.gainDate);
        dest.writeString(this.buyer);
        dest.writeInt(this.createTime);
        dest.writeString(this.pritLevelDesc);
        dest.writeString(this.locationInfo);
        dest.writeString(this.head);
        dest.writeInt(this.sex);
        dest.writeInt(this.prizeLevel);
        dest.writeInt(this.userFocusCount);
        dest.writeInt(this.userFollowerCount);
        dest.writeString(this.userSignature);
        dest.writeInt(this.relationship);
        dest.writeInt(this.commId);
        dest.writeString(this.gainPrice);
        dest.writeString(this.currency);
        dest.writeInt(this.currencyId);
        dest.writeString(this.picUrl);
        // The ints from isFavorite through isNew are written back to back. Swapping two of them on
        // one side only would not fail; it would silently exchange their values.
        dest.writeInt(this.isFavorite);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.phase);
        dest.writeInt(this.commUid);
        dest.writeInt(this.flag);
        dest.writeInt(this.isNew);
        dest.writeString(this.commNickname);
        // modelId, modelName, modelUid and modelNickName alternate int and String writes, and the
        // reader must alternate readInt and readString in the same pattern.
        dest.writeInt(this.modelId);
        dest.writeString(this.modelName);
        dest.writeInt(this.modelUid);
        dest.writeString(this.modelNickName);
        // flags is forwarded so nested Parcelables see the same write context. Each nested object
        // also records its class name so that readParcelable can find its CREATOR.
        dest.writeParcelable(this.category, flags);
        dest.writeInt(this.auditState);
        dest.writeString(this.brandName);
        dest.writeString(this.specification);
        dest.writeString(this.oeNumber);
        dest.writeString(this.registerNumber);
        dest.writeString(this.airlineCompany);
        dest.writeString(this.craftInfo);
        dest.writeString(this.features);
        dest.writeString(this.releaseYear);
        dest.writeString(this.patternDisplay);
        dest.writeString(this.supplementExplain);
        dest.writeInt(this.focusCount);
        dest.writeInt(this.isAttention);
        dest.writeString(this.aircraftTypeName);
        dest.writeInt(this.isPublic);
        // cover goes through writeParcelable, while the lists below use writeTypedList, which
        // stores only the elements and no class names. The reader must therefore supply the
        // matching CREATOR.
        dest.writeParcelable(this.cover, flags);
        dest.writeTypedList(this.picList);
        dest.writeTypedList(this.flawPicList);
        dest.writeTypedList(this.focusUserList);
        // The nested comment page writes its own counters and list here, inside this record's
        // stream.
        dest.writeParcelable(this.commentPage, flags);
        dest.writeString(this.shareUrl);
        // Serialized with Java object streams inside the Parcel; if CategoryOption or anything it
        // refers to turns out not to be serializable at runtime, this write throws.
        dest.writeSerializable(this.categoryOption);
        dest.writeInt(this.isEditable);
        dest.writeParcelable(this.collection, flags);
        dest.writeInt(this.collectionId);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.subName);
        dest.writeParcelable(this.relatedInfo, flags);
    }

    /**
     * Restores fields in the exact order writeToParcel wrote them. Each read consumes the next
     * slot, so one misplaced read corrupts every later field instead of failing right away.
     */
    protected BabyDetailNew(Parcel in) {
        this.id = in.readInt();
        this.categoryId = in.readInt();
        this.name = in.readString();
        this.flawDesc = in.readString();
        this.remark = in.readString();
        this.gainDate = in.readString();
        this.buyer = in.readString();
        // Read as an int to match the writeInt for createTime; reading a long here would consume
        // the space of two ints and shift every later value.
        this.createTime = in.readInt();
        this.pritLevelDesc = in.readString();
        this.locationInfo = in.readString();
        this.head = in.readString();
        this.sex = in.readInt();
        this.prizeLevel = in.readInt();
        this.userFocusCount = in.readInt();
        this.userFollowerCount = in.readInt();
        this.userSignature = in.readString();
        this.relationship = in.readInt();
        this.commId = in.readInt();
        this.gainPrice = in.readString();
        this.currency = in.readString();
        this.currencyId = in.readInt();
        this.picUrl = in.readString();
        this.isFavorite = in.readInt();
        this.isCollected = in.readInt();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.phase = in.readInt();
        this.commUid = in.readInt();
        this.flag = in.readInt();
        this.isNew = in.readInt();
        this.commNickname = in.readString();
        this.modelId = in.readInt();
        this.modelName = in.readString();
        this.modelUid = in.readInt();
        this.modelNickName = in.readString();
        // Each nested readParcelable is given the loader of the expected class, so the class name
        // stored by writeParcelable can be resolved. The generic return type lets the result be
        // assigned without a cast.
        this.category = in.readParcelable(MenuObject.class.getClassLoader());
        this.auditState = in.readInt();
        this.brandName = in.readString();
        this.specification = in.readString();
        this.oeNumber = in.readString();
        this.registerNumber = in.readString();
        this.airlineCompany = in.readString();
        this.craftInfo = in.readString();
        this.features = in.readString();
        this.releaseYear = in.readString();
        this.patternDisplay = in.readString();
        this.supplementExplain = in.readString();
        this.focusCount = in.readInt();
        this.isAttention = in.readInt();
        this.aircraftTypeName = in.readString();
        this.isPublic = in.readInt();
        this.cover = in.readParcelable(Photo.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, with each element made by the given
        // CREATOR, so the rebuilt record does not share lists with the written one; a null that
        // was written comes back as null.
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        this.flawPicList = in.createTypedArrayList(Photo.CREATOR);
        this.focusUserList = in.createTypedArrayList(BabydetailsPraiseUser.CREATOR);
        // A null comment page written earlier is returned here as null, so callers of
        // getCommentPage must handle that case after a round trip.
        this.commentPage = in.readParcelable(BabyDetailComments.class.getClassLoader());
        this.shareUrl = in.readString();
        // readSerializable returns Serializable, hence the cast; a null written value comes back
        // as null.
        this.categoryOption = (CategoryOption) in.readSerializable();
        this.isEditable = in.readInt();
        this.collection = in.readParcelable(BaseCollectionObject.class.getClassLoader());
        this.collectionId = in.readInt();
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.subName = in.readString();
        // This is the final read; once it returns, the Parcel position sits just past this record,
        // ready for whatever the enclosing writer put after it.
        this.relatedInfo = in.readParcelable(RelatedInfo.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a record from a Parcel or to allocate arrays for typed
     * Parcel reads; it only forwards to the protected constructor.
     */
    public static final Parcelable.Creator<BabyDetailNew> CREATOR = new Parcelable.Creator<BabyDetailNew>() {
        @Override
        public BabyDetailNew createFromParcel(Parcel source) {
            // Called by Parcel reads such as readParcelable once the stored class name has been
            // resolved to this CREATOR.
            return new BabyDetailNew(source);
        }

        @Override
        public BabyDetailNew[] newArray(int size) {
            // Allocates an array of the requested size whose elements stay null until filled.
            return new BabyDetailNew[size];
        }
    };
}
