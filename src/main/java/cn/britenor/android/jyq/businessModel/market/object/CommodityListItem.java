/*
 * Holds one marketplace commodity listing as a mutable bean: its seller, pricing, stock, photos,
 * presale and auction data, and various 0/1 flags. Besides the getter and setter pairs, its main
 * job is to carry the listing between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor share one fixed field order, and the public CREATOR calls that
 * constructor to rebuild an item. Identity depends only on pId, through equals and hashCode. The
 * static constants name the int codes stored in state, isAuction and commodityPhase.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.io.Serializable;
import java.util.List;

/**
 * Parceling is written out by hand below, while Serializable uses Java's default field-by-field
 * form, so a new field reaches a Parcel only when it is added to both writeToParcel and the Parcel
 * constructor at the same position.
 */
public class CommodityListItem implements Parcelable,Serializable {
    /**
     * 商品类型
     */
    public static final int COMMODITY_TYPE_PRESELL = 2;
    public static final int COMMODITY_TYPE_AUCTION = 3;
    public static final int COMMODITY_TYPE_CONCEPT = 5;

    /**
     * Compared against the state field; getStateSellout returns this same value.
     */
    public static final int STATE_SELLOUT = 5;// 售馨

    /**
     * 0-无，1-是
     */
    public static final int IS_AUCTION_YES = 1;//竞拍状态
    public static final int IS_AUCTION_NO = 0;//非竞拍状态

    /**
     * 商品成色
     */
    public static final int PHASE_LEVEL_NO_FLAW = 1; //无瑕
    public static final int PHASE_LEVEL_LITTLE_BIT_FLAW = 2;// 细微瑕疵
    public static final int PHASE_LEVEL_MOST_FLAW = 3;//大部分有瑕疵
    public static final int PHASE_LEVEL_NEW = 4;//全新
    public static final int PHASE_LEVEL_SECOND_HAND = 5;//二手

    private int userId;
    private int modelId;
    private String modelName;
    private int modelUid;
    private String modelNickName;
    private String category;
    private int auditState;
    private String brandName;
    private String specification;
    private String oeNumber;

    private String registerNumber;
    private String craftInfo;
    private String patternDisplay;
    private String supplementExplain;
    private String aircraftTypeName;
    private String shareUrl;
    /**
     * A separate id from pId; equals and hashCode ignore commId, so two items with the same commId
     * but different pId are unequal.
     */
    private int commId;
    private String remark;//描述
    private double gainPrice;
    private String flawDesc;//瑕疵描述
    /**
     * The only identity key: equals and hashCode use this value alone, so two items with the same
     * pId compare equal even when every other field differs.
     */
    private int pId;
    private int commodityPhase;//品相等级/商品成色
    /**
     * Prices are doubles and go into the parcel with writeDouble and come back with readDouble, so
     * the exact value is kept in transit; any rounding or currency formatting is up to callers.
     */
    private double price;
    private double shopVipPrice;//会员优惠价
    private double postFee;
    private double collectPrice;// 平台担保费率
    private String title;
    /**
     * Kept apart from createDateTime; both are parcelled as longs, and neither field is derived
     * from the other here.
     */
    private long createTime;//创建日期unix时间戳毫秒
    private String picUrl;

    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private Photo mainPic;
    /**
     * Both photo lists are written with writeTypedList and rebuilt through Photo.CREATOR, so after
     * unparcelling each is a new ArrayList, and a null list stays null.
     */
    private List<Photo> flawPicList;
    private List<Photo> picList;

    private String locationInfo;
    private String releaseYear;
    private String airlineCompany;
    private String features;

    private int isCollected;//0-否，1-是
    private int collectCount;//关注人数
    private int stockReduce;
    private int stock;
    /**
     * Holds a status code such as STATE_SELLOUT; stateName is stored separately and setState does
     * not update it.
     */
    private int state;//商品状态
    private int browseCount;//浏览量
    private String stateName;
    private int isVipShow;
    private int tsCount;
    private int isAuth;
    private int isStandard;//1-标准，非1-非标准
    private int numberItem; //件数
    private int soldCount; //销量
    private long createDateTime;//创建时间Unix时间戳毫秒

    private int displayType;//0-王牌掌柜，1-会员，3-拍品会员
    private int isAuction;//0-无，1-是
    private int sealType;//商品封存类型 0-未封存,1-系统封存,2-人为封存
    /**
     * Nested Parcelable parcelled next to isAuction; it is read with AuctionInfo's class loader
     * and may be null.
     */
    private AuctionInfo auctionInfo;

    private UserInfoSimple userInfoSimple; //卖家信息
    private AddressItem address; //地址对象
    private UserIMInfo userIMInfo;
    private ReportInfo reportInfo;//举报信息
    private int isFreeShipping;//是否包邮（1-包邮，非1-不包邮）
    
    /**
     * Parcelled as a typed list through DescListItem.CREATOR, near the end of the parcel layout.
     */
    private List<DescListItem> descList;
    /**
     * Unlike the other nested objects, this one goes through writeSerializable and
     * readSerializable, so CategoryOption has to be Serializable and is cast back to its type on
     * read.
     */
    private CategoryOption categoryOption;

    /**
     * Parcelled as a typed list through Style.CREATOR, right after auctionInfo.
     */
    private List<Style> suiteList;//适用机型

    /**
     * protocol and operateInfo have package access rather than private, so code in this package
     * can reach them without the getters; both are still parcelled.
     */
    String protocol;// 协议名称
    CommodityOperation operateInfo;//当前用户购买、编辑、操作信息
    /**
     * The two menu lists are parcelled one after the other through MenuObject.CREATOR,
     * categoryList first.
     */
    private List<MenuObject> categoryList;
    private List<MenuObject> shopCategory;
    /**
     * A separate 0/1 edit flag from isEditable; operable starts at 0, while both constructors set
     * isEditable to 1.
     */
    private int operable;// 0 不可编辑 1 可编辑

    private String communityName;

    private int isOwnerRec;//是否驻场推荐1是,0否 默认0
    /**
     * The only boolean parcelled in the middle of the layout, stored as one byte.
     */
    private boolean isEmptyData;
    private int isEditable;//0 不可编辑 1 可编辑
    private int isVipDiscount;//0 无 1 折扣
    private int isPresale;// 是否预售：1是，非1不是，默认非1
    private String shopVipDesc; // 会员优惠描述
    /**
     * presaleDate, saleDate and presaleDateStr are stored and parcelled independently; nothing
     * here derives the string from the timestamp, so setting one leaves the others unchanged.
     */
    private long presaleDate; // 预售时间_时间戳
    private long saleDate; // 开售时间_时间戳
    private String presaleDateStr; // 预售时间_年月日字符
    private int classId;
    private int scaleId; //动态字段id
    private int brandId;
    private int isCollEffective;// 是否收藏有效：1有效，非1无效,默认0
    private int isExpired; //是否拍品过期：0是，非0否，默认0

    /**
     * Separate from browseCount, and the very first value in the parcel layout.
     */
    private int browsedUserCount;

    /**
     * Defaults to true here and again in both constructors, and is the last value written to and
     * read from the parcel.
     */
    private boolean myIsProcessPostFee = true;

    public int getBrowsedUserCount() {
        return browsedUserCount;
    }

    public void setBrowsedUserCount(int browsedUserCount) {
        this.browsedUserCount = browsedUserCount;
    }

    /**
     * Builds a debug string of name=value pairs: strings are wrapped in single quotes, and nested
     * objects and lists are shown through their own toString. A null field prints as null.
     */
    @Override
    public String toString() {
        return "CommodityListItem{" +
                "userId=" + userId +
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
                ", craftInfo='" + craftInfo + '\'' +
                ", patternDisplay='" + patternDisplay + '\'' +
                ", supplementExplain='" + supplementExplain + '\'' +
                ", aircraftTypeName='" + aircraftTypeName + '\'' +
                ", commId=" + commId +
                ", remark='" + remark + '\'' +
                ", gainPrice=" + gainPrice +
                ", flawDesc='" + flawDesc + '\'' +
                ", pId=" + pId +
                ", commodityPhase=" + commodityPhase +
                ", price=" + price +
                ", postFee=" + postFee +
                ", title='" + title + '\'' +
                ", createTime=" + createTime +
                ", picUrl='" + picUrl + '\'' +
                ", mainPic=" + mainPic +
                ", flawPicList=" + flawPicList +
                ", picList=" + picList +
                ", locationInfo='" + locationInfo + '\'' +
                ", releaseYear='" + releaseYear + '\'' +
                ", airlineCompany='" + airlineCompany + '\'' +
                ", features='" + features + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", isCollected=" + isCollected +
                ", collectCount=" + collectCount +
                ", stockReduce=" + stockReduce +
                ", isVipShow=" + isVipShow +
                ", tsCount=" + tsCount +
                ", state=" + state +
                ", stateName='" + stateName + '\'' +
                ", stock=" + stock +
                ", userInfoSimple=" + userInfoSimple +
                ", address=" + address +
                ", userIMInfo=" + userIMInfo +
                ", isAuth=" + isAuth +
                ", collectPrice=" + collectPrice +
                ", isStandard=" + isStandard +
                ", numberItem=" + numberItem +
                ", soldCount=" + soldCount +
                ", createDateTime=" + createDateTime +
                ", displayType=" + displayType +
                ", isAuction=" + isAuction +
                ", auctionInfo=" + auctionInfo +
                ", suiteList=" + suiteList +
                ", reportInfo=" + reportInfo +
                ", sealType=" + sealType +
                ", isEditable=" + isEditable +
                ", isVipDiscount=" + isVipDiscount +
                ", isPresale=" + isPresale +
                ", shopVipPrice=" + shopVipPrice +
                ", shopVipDesc='" + shopVipDesc + '\'' +
                ", presaleDate=" + presaleDate +
                ", presaleDateStr='" + presaleDateStr + '\'' +
                ", isFreeShipping=" + isFreeShipping +
                ", classId=" + classId +
                ", scaleId=" + scaleId +
                ", brandId=" + brandId +
                ", isCollEffective=" + isCollEffective +
                ", isExpired=" + isExpired +
                ", browseCount=" + browseCount +
                ", descList=" + descList +
                ", categoryOption=" + categoryOption +
                ", myIsProcessPostFee=" + myIsProcessPostFee +
                '}';
    }

    /**
     * The field initialiser has already set myIsProcessPostFee to true, and this sets it again,
     * together with isEditable = 1 and isVipDiscount = 0. A new item is therefore editable and has
     * no VIP discount, while other numeric fields start at 0 and references at null.
     */
    public CommodityListItem() {
        isEditable = 1;
        isVipDiscount = 0;
        myIsProcessPostFee = true;
    }

    public int getIsOwnerRec() {
        return isOwnerRec;
    }

    public void setIsOwnerRec(int isOwnerRec) {
        this.isOwnerRec = isOwnerRec;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public long getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(long saleDate) {
        this.saleDate = saleDate;
    }

    /**
     * Boolean getter for myIsProcessPostFee; it returns the raw flag and does not look at postFee
     * or isFreeShipping.
     */
    public boolean isMyIsProcessPostFee() {
        return myIsProcessPostFee;
    }

    public void setMyIsProcessPostFee(boolean myIsProcessPostFee) {
        this.myIsProcessPostFee = myIsProcessPostFee;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by the caller show up in
     * this item and in whatever it parcels next.
     */
    public List<MenuObject> getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(List<MenuObject> shopCategory) {
        this.shopCategory = shopCategory;
    }

    public List<MenuObject> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MenuObject> categoryList) {
        this.categoryList = categoryList;
    }

    public List<Style> getSuiteList() {
        return suiteList;
    }

    public void setSuiteList(List<Style> suiteList) {
        this.suiteList = suiteList;
    }

    /**
     * Rebuilds an item from a parcel made by writeToParcel. Reads must match the writes in exactly
     * the same order and type, because a Parcel carries no field names. One reordered, missing or
     * extra read shifts every later value and can make later typed reads fail. The constructor is
     * protected, so outside code creates instances through CREATOR.
     */
    protected CommodityListItem(Parcel in) {
        // These defaults are overwritten further down by the isEditable, isVipDiscount and
        // myIsProcessPostFee values read from the parcel, so the parcel's values always win.
        isEditable = 1;
        isVipDiscount = 0;
        myIsProcessPostFee = true;

        // browsedUserCount comes first because writeToParcel writes it first.
        browsedUserCount = in.readInt();
        userId = in.readInt();
        modelId = in.readInt();
        modelName = in.readString();
        modelUid = in.readInt();
        modelNickName = in.readString();
        category = in.readString();
        auditState = in.readInt();
        brandName = in.readString();
        specification = in.readString();
        oeNumber = in.readString();
        registerNumber = in.readString();
        craftInfo = in.readString();
        patternDisplay = in.readString();
        supplementExplain = in.readString();
        aircraftTypeName = in.readString();
        commId = in.readInt();
        remark = in.readString();
        gainPrice = in.readDouble();
        flawDesc = in.readString();
        pId = in.readInt();
        commodityPhase = in.readInt();
        price = in.readDouble();
        postFee = in.readDouble();
        title = in.readString();
        createTime = in.readLong();
        picUrl = in.readString();
        // Each nested type's class loader is passed so that readParcelable can resolve the
        // concrete class that writeParcelable recorded.
        mainPic = in.readParcelable(Photo.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, otherwise a new
        // ArrayList filled through Photo.CREATOR.
        flawPicList = in.createTypedArrayList(Photo.CREATOR);
        picList = in.createTypedArrayList(Photo.CREATOR);
        locationInfo = in.readString();
        releaseYear = in.readString();
        airlineCompany = in.readString();
        features = in.readString();
        shareUrl = in.readString();
        isCollected = in.readInt();
        collectCount = in.readInt();
        stockReduce = in.readInt();
        isVipShow = in.readInt();
        tsCount = in.readInt();
        state = in.readInt();
        stateName = in.readString();
        stock = in.readInt();
        // userInfoSimple, address and userIMInfo are three separate nested Parcelables read in the
        // same order they are written, and any of them may be null.
        userInfoSimple = in.readParcelable(UserInfoSimple.class.getClassLoader());
        address = in.readParcelable(AddressItem.class.getClassLoader());
        userIMInfo = in.readParcelable(UserIMInfo.class.getClassLoader());
        isAuth = in.readInt();
        collectPrice = in.readDouble();
        isStandard = in.readInt();
        numberItem = in.readInt();
        soldCount = in.readInt();
        createDateTime = in.readLong();
        displayType = in.readInt();
        isAuction = in.readInt();
        auctionInfo = in.readParcelable(AuctionInfo.class.getClassLoader());

        // This list and reportInfo come right after auctionInfo, matching the write order.
        suiteList = in.createTypedArrayList(Style.CREATOR);
        reportInfo = in.readParcelable(ReportInfo.class.getClassLoader());
        sealType = in.readInt();
        protocol = in.readString();
        operateInfo = in.readParcelable(CommodityOperation.class.getClassLoader());

        categoryList = in.createTypedArrayList(MenuObject.CREATOR);
        shopCategory = in.createTypedArrayList(MenuObject.CREATOR);
        operable = in.readInt();

        communityName = in.readString();
        isOwnerRec = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isEmptyData = in.readByte() != 0;

        // These reads replace the defaults set at the top of this constructor.
        isEditable = in.readInt();
        isVipDiscount = in.readInt();

        isPresale = in.readInt();
        shopVipPrice = in.readDouble();
        shopVipDesc = in.readString();
        presaleDate = in.readLong();
        saleDate = in.readLong();
        presaleDateStr = in.readString();
        isFreeShipping = in.readInt();

        classId = in.readInt();
        scaleId = in.readInt();
        brandId = in.readInt();
        isCollEffective = in.readInt();
        isExpired = in.readInt();
        browseCount = in.readInt();
        descList = in.createTypedArrayList(DescListItem.CREATOR);
        // The cast relies on writeToParcel having written a CategoryOption, or null, in this slot;
        // a null written value reads back as null.
        categoryOption = (CategoryOption) in.readSerializable();
        // Decoded the same way as isEmptyData: 0 means false and anything else means true.
        myIsProcessPostFee = in.readByte()==0 ? false : true;
    }


    /**
     * These static getters only return the matching constants and read no instance state.
     */
    public static int getStateSellout() {
        return STATE_SELLOUT;
    }

    public static int getIsAuctionYes() {
        return IS_AUCTION_YES;
    }

    public static int getIsAuctionNo() {
        return IS_AUCTION_NO;
    }

    public static int getPhaseLevelNoFlaw() {
        return PHASE_LEVEL_NO_FLAW;
    }

    public static int getPhaseLevelLittleBitFlaw() {
        return PHASE_LEVEL_LITTLE_BIT_FLAW;
    }

    public static int getPhaseLevelMostFlaw() {
        return PHASE_LEVEL_MOST_FLAW;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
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

    public String getCraftInfo() {
        return craftInfo;
    }

    public void setCraftInfo(String craftInfo) {
        this.craftInfo = craftInfo;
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

    public String getAircraftTypeName() {
        return aircraftTypeName;
    }

    public void setAircraftTypeName(String aircraftTypeName) {
        this.aircraftTypeName = aircraftTypeName;
    }

    public int getCommId() {
        return commId;
    }

    public void setCommId(int commId) {
        this.commId = commId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getGainPrice() {
        return gainPrice;
    }

    public void setGainPrice(double gainPrice) {
        this.gainPrice = gainPrice;
    }

    public String getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(String flawDesc) {
        this.flawDesc = flawDesc;
    }

    /**
     * Named getpId and setpId with a lowercase p; equals and hashCode call this getter instead of
     * reading the field, so a subclass that overrides it also changes identity.
     */
    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public int getCommodityPhase() {
        return commodityPhase;
    }

    public void setCommodityPhase(int commodityPhase) {
        this.commodityPhase = commodityPhase;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Photo getMainPic() {
        return mainPic;
    }

    public void setMainPic(Photo mainPic) {
        this.mainPic = mainPic;
    }

    public List<Photo> getFlawPicList() {
        return flawPicList;
    }

    public void setFlawPicList(List<Photo> flawPicList) {
        this.flawPicList = flawPicList;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public String getAirlineCompany() {
        return airlineCompany;
    }

    public void setAirlineCompany(String airlineCompany) {
        this.airlineCompany = airlineCompany;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public int getStockReduce() {
        return stockReduce;
    }

    public void setStockReduce(int stockReduce) {
        this.stockReduce = stockReduce;
    }

    public int getIsVipShow() {
        return isVipShow;
    }

    public void setIsVipShow(int isVipShow) {
        this.isVipShow = isVipShow;
    }

    public int getTsCount() {
        return tsCount;
    }

    public void setTsCount(int tsCount) {
        this.tsCount = tsCount;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores the code as given; nothing checks it against STATE_SELLOUT or the other constants.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public UserInfoSimple getUserInfoSimple() {
        return userInfoSimple;
    }

    public void setUserInfoSimple(UserInfoSimple userInfoSimple) {
        this.userInfoSimple = userInfoSimple;
    }

    public AddressItem getAddress() {
        return address;
    }

    public void setAddress(AddressItem address) {
        this.address = address;
    }

    public UserIMInfo getUserIMInfo() {
        return userIMInfo;
    }

    public void setUserIMInfo(UserIMInfo userIMInfo) {
        this.userIMInfo = userIMInfo;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public double getCollectPrice() {
        return collectPrice;
    }

    public void setCollectPrice(double collectPrice) {
        this.collectPrice = collectPrice;
    }

    public int getIsCollEffective() {
        return isCollEffective;
    }

    public void setIsCollEffective(int isCollEffective) {
        this.isCollEffective = isCollEffective;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public List<DescListItem> getDescList() {
        return descList;
    }

    public void setDescList(List<DescListItem> descList) {
        this.descList = descList;
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public int getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    public int getNumberItem() {
        return numberItem;
    }

    public void setNumberItem(int numberItem) {
        this.numberItem = numberItem;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getIsPresale() {
        return isPresale;
    }

    public void setIsPresale(int isPresale) {
        this.isPresale = isPresale;
    }

    public double getShopVipPrice() {
        return shopVipPrice;
    }

    public void setShopVipPrice(double shopVipPrice) {
        this.shopVipPrice = shopVipPrice;
    }

    public String getShopVipDesc() {
        return shopVipDesc;
    }

    public void setShopVipDesc(String shopVipDesc) {
        this.shopVipDesc = shopVipDesc;
    }

    public long getPresaleDate() {
        return presaleDate;
    }

    public void setPresaleDate(long presaleDate) {
        this.presaleDate = presaleDate;
    }

    public String getPresaleDateStr() {
        return presaleDateStr;
    }

    public void setPresaleDateStr(String presaleDateStr) {
        this.presaleDateStr = presaleDateStr;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getScaleId() {
        return scaleId;
    }

    public void setScaleId(int scaleId) {
        this.scaleId = scaleId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getIsAuction() {
        return isAuction;
    }

    public void setIsAuction(int isAuction) {
        this.isAuction = isAuction;
    }

    public AuctionInfo getAuctionInfo() {
        return auctionInfo;
    }

    public void setAuctionInfo(AuctionInfo auctionInfo) {
        this.auctionInfo = auctionInfo;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public int getSealType() {
        return sealType;
    }

    public void setSealType(int sealType) {
        this.sealType = sealType;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public int getIsVipDiscount() {
        return isVipDiscount;
    }

    public void setIsVipDiscount(int isVipDiscount) {
        this.isVipDiscount = isVipDiscount;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setOperateInfo(CommodityOperation operateInfo) {
        this.operateInfo = operateInfo;
    }

    public CommodityOperation getOperateInfo() {
        return operateInfo;
    }

    /**
     * Getter for isEmptyData, which is set through setEmptyData and parcelled as one byte.
     */
    public boolean isEmptyData() {
        return isEmptyData;
    }

    public void setEmptyData(boolean emptyData) {
        isEmptyData = emptyData;
    }

    public int getOperable() {
        return operable;
    }

    public void setOperable(int operable) {
        this.operable = operable;
    }

    /**
     * A null argument fails the instanceof test and returns false. Otherwise only pId is compared:
     * an item with pId 7 and title A equals one with pId 7 and title B. Items whose pId was never
     * set all have pId 0 and are all equal to each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CommodityListItem)) {
            return false;
        }
        CommodityListItem commodityListItem = (CommodityListItem) obj;
        return getpId() == commodityListItem.getpId();
    }

    /**
     * Returns pId itself, which keeps it consistent with equals. For example, pId 42 hashes to 42,
     * so in a HashSet a second item with pId 42 replaces nothing and is simply not added.
     */
    @Override
    public int hashCode() {
        return getpId();
    }

    /**
     * A return of 0 tells the Parcelable machinery that the written data holds no special objects
     * such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This value is read first on the other side, so it has to stay the first value written.
        dest.writeInt(browsedUserCount);
        dest.writeInt(this.userId);
        dest.writeInt(this.modelId);
        dest.writeString(this.modelName);
        dest.writeInt(this.modelUid);
        dest.writeString(this.modelNickName);
        dest.writeString(this.category);
        dest.writeInt(this.auditState);
        dest.writeString(this.brandName);
        dest.writeString(this.specification);
        dest.writeString(this.oeNumber);
        dest.writeString(this.registerNumber);
        dest.writeString(this.craftInfo);
        dest.writeString(this.patternDisplay);
        dest.writeString(this.supplementExplain);
        dest.writeString(this.aircraftTypeName);
        dest.writeInt(this.commId);
        dest.writeString(this.remark);
        dest.writeDouble(this.gainPrice);
        dest.writeString(this.flawDesc);
        dest.writeInt(this.pId);
        dest.writeInt(this.commodityPhase);
        dest.writeDouble(this.price);
        dest.writeDouble(this.postFee);
        dest.writeString(this.title);
        dest.writeLong(this.createTime);
        dest.writeString(this.picUrl);
        // A null nested object is written as a null marker and read back as null by the
        // constructor.
        dest.writeParcelable(this.mainPic, flags);
        dest.writeTypedList(this.flawPicList);
        dest.writeTypedList(this.picList);
        dest.writeString(this.locationInfo);
        dest.writeString(this.releaseYear);
        dest.writeString(this.airlineCompany);
        dest.writeString(this.features);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.stockReduce);
        dest.writeInt(this.isVipShow);
        dest.writeInt(this.tsCount);
        dest.writeInt(this.state);
        dest.writeString(this.stateName);
        dest.writeInt(this.stock);
        dest.writeParcelable(this.userInfoSimple, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.userIMInfo, flags);
        dest.writeInt(this.isAuth);
        dest.writeDouble(this.collectPrice);
        dest.writeInt(this.isStandard);
        dest.writeInt(this.numberItem);
        dest.writeInt(this.soldCount);
        dest.writeLong(this.createDateTime);
        dest.writeInt(this.displayType);
        dest.writeInt(this.isAuction);
        dest.writeParcelable(this.auctionInfo, flags);
        dest.writeTypedList(this.suiteList);
        dest.writeParcelable(this.reportInfo, flags);
        dest.writeInt(this.sealType);
        dest.writeString(this.protocol);
        dest.writeParcelable(this.operateInfo, flags);
        dest.writeTypedList(this.categoryList);
        dest.writeTypedList(this.shopCategory);
        dest.writeInt(this.operable);

        // This group, from communityName through myIsProcessPostFee, must stay in step with the
        // matching group of reads at the end of the constructor.
        dest.writeString(communityName);
        dest.writeInt(isOwnerRec);
        // The boolean is stored as one byte, 1 for true and 0 for false, because it is read back
        // as a byte compared with 0.
        dest.writeByte(isEmptyData ? (byte) 1 : (byte) 0);

        dest.writeInt(isEditable);
        dest.writeInt(isVipDiscount);
        dest.writeInt(isPresale);
        dest.writeDouble(shopVipPrice);
        dest.writeString(shopVipDesc);
        dest.writeLong(presaleDate);
        dest.writeLong(saleDate);
        dest.writeString(presaleDateStr);
        dest.writeInt(isFreeShipping);

        dest.writeInt(classId);
        dest.writeInt(scaleId);
        dest.writeInt(brandId);
        dest.writeInt(isCollEffective);
        dest.writeInt(isExpired);
        dest.writeInt(browseCount);
        dest.writeTypedList(descList);
        // Serialized as a whole object instead of flattened field by field like the Parcelables
        // above.
        dest.writeSerializable(categoryOption);
        // The last value in the layout; a field added after it has to be read after
        // myIsProcessPostFee in the constructor too.
        dest.writeByte(myIsProcessPostFee?(byte)1:(byte)0);
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the type.
     * createFromParcel passes straight to the protected constructor, and newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<CommodityListItem> CREATOR = new Creator<CommodityListItem>() {
        @Override
        public CommodityListItem createFromParcel(Parcel in) {
            return new CommodityListItem(in);
        }

        @Override
        public CommodityListItem[] newArray(int size) {
            return new CommodityListItem[size];
        }
    };
}
