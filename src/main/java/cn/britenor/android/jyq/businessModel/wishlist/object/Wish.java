/*
 * Models a single wish entry with its ids, display names, counters, photos, linked brands,
 * registration numbers and released products, plus type and open-state values, and flattens all of
 * it into an Android Parcel. The Parcel constructor and writeToParcel walk the fields in one fixed
 * order, starting with doType, showType, wishName and regListOpened and ending with
 * releaseModelList. Any field added or moved must change both places in step, or every later read
 * picks up the wrong bytes. Nested lists rely on the CREATOR of Photo, BrandFollow, RegNum and
 * Product to rebuild their items.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.publishCenter.object.Product;
import cn.britenor.android.jyq.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class Wish implements Parcelable {
    /**
     * Fixed at -1, which differs from the default of 0 that doType starts with.
     */
    public static final int TYPE_TOP_BUTTON = -1;
    /**
     * Defaults to 0 for objects built with the no-arg constructor and is parcelled first, so it
     * survives a round trip along with the data fields.
     */
    private int doType = 0;

    private int showType;
    private String wishName;
    /**
     * Starts true and is written to the parcel as one byte, so a copy restored from a Parcel keeps
     * the open or closed state.
     */
    private boolean regListOpened = true;

    private int id;
    private int categoryId;
    private int scaleId;
    private int creatorId;
    private int brandId;
    private String brandName;
    private int airplaneId;
    private int companyId;
    private int patternId;
    private String patternDesc;
    private String registerNum;
    private String patternDisplay;
    private int uid;
    /**
     * The one long field, moved with writeLong and readLong; reading it as an int would shift
     * every later field by four bytes.
     */
    private long createTime;
    private int followCount;
    private int commentCount;
    /**
     * isAdded and isRealized are ints rather than booleans and travel with writeInt, so any value
     * set on them is kept as is.
     */
    private int isAdded;
    private int isRealized;
    private String brandLogo;
    private String creatorName;
    private String scaleName;
    private String categoryName;
    private String airplaneName;
    private String companyName;
    /**
     * Written with writeParcelable, which stores the class name before the contents, so reading
     * needs a class loader; a null cover comes back as null.
     */
    private Photo cover;
    private List<Photo> picList;
    private List<BrandFollow> brandList;
    private List<RegNum> regNumDescList;
    private String shareUrl;
    /**
     * A list of boxed Integers, moved with the untyped writeList and readList pair rather than a
     * typed list.
     */
    private List<Integer> imgList;
    private List<Product> releaseModelList;

    public Wish() {
    }

    /**
     * Rebuilds a Wish field by field in exactly the order writeToParcel writes; objects created
     * this way get doType and regListOpened from the parcel instead of the field defaults.
     */
    protected Wish(Parcel in) {
        doType = in.readInt();
        showType = in.readInt();
        wishName = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        regListOpened = in.readByte() != 0;
        id = in.readInt();
        categoryId = in.readInt();
        scaleId = in.readInt();
        creatorId = in.readInt();
        brandId = in.readInt();
        brandName = in.readString();
        airplaneId = in.readInt();
        companyId = in.readInt();
        patternId = in.readInt();
        patternDesc = in.readString();
        registerNum = in.readString();
        patternDisplay = in.readString();
        uid = in.readInt();
        createTime = in.readLong();
        followCount = in.readInt();
        commentCount = in.readInt();
        isAdded = in.readInt();
        isRealized = in.readInt();
        brandLogo = in.readString();
        creatorName = in.readString();
        scaleName = in.readString();
        categoryName = in.readString();
        airplaneName = in.readString();
        companyName = in.readString();
        // Uses Photo's class loader so the class named in the parcel can be found.
        cover = in.readParcelable(Photo.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null and otherwise
        // builds each item with the given CREATOR; these three list reads must use the same
        // element types as the matching writes.
        picList = in.createTypedArrayList(Photo.CREATOR);
        brandList = in.createTypedArrayList(BrandFollow.CREATOR);
        regNumDescList = in.createTypedArrayList(RegNum.CREATOR);
        shareUrl = in.readString();
        // readList adds to the list it is handed, so a fresh one is made first; a null imgList
        // written on the other side therefore arrives as an empty list.
        imgList = new ArrayList<>();
        in.readList(imgList, Integer.class.getClassLoader());
        // Last field read, matching the final writeTypedList in writeToParcel.
        releaseModelList = in.createTypedArrayList(Product.CREATOR);
    }

    /**
     * Entry point the platform uses to rebuild a Wish from a Parcel or to allocate a Wish array.
     */
    public static final Creator<Wish> CREATOR = new Creator<Wish>() {
        @Override
        public Wish createFromParcel(Parcel in) {
            return new Wish(in);
        }

        @Override
        public Wish[] newArray(int size) {
            return new Wish[size];
        }
    };

    public List<Product> getReleaseModelList() {
        return releaseModelList;
    }

    public void setReleaseModelList(List<Product> releaseModelList) {
        this.releaseModelList = releaseModelList;
    }

    public List<Integer> getImgList() {
        return imgList;
    }

    public void setImgList(List<Integer> imgList) {
        this.imgList = imgList;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isRegListOpened() {
        return regListOpened;
    }

    public void setRegListOpened(boolean regListOpened) {
        this.regListOpened = regListOpened;
    }

    public List<BrandFollow> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandFollow> brandList) {
        this.brandList = brandList;
    }

    public List<RegNum> getRegNumDescList() {
        return regNumDescList;
    }

    public void setRegNumDescList(List<RegNum> regNumDescList) {
        this.regNumDescList = regNumDescList;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getDoType() {
        return doType;
    }

    public void setDoType(int doType) {
        this.doType = doType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public int getScaleId() {
        return scaleId;
    }

    public void setScaleId(int scaleId) {
        this.scaleId = scaleId;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getAirplaneId() {
        return airplaneId;
    }

    public void setAirplaneId(int airplaneId) {
        this.airplaneId = airplaneId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getPatternId() {
        return patternId;
    }

    public void setPatternId(int patternId) {
        this.patternId = patternId;
    }

    public String getPatternDesc() {
        return patternDesc;
    }

    public void setPatternDesc(String patternDesc) {
        this.patternDesc = patternDesc;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public String getPatternDisplay() {
        return patternDisplay;
    }

    public void setPatternDisplay(String patternDisplay) {
        this.patternDisplay = patternDisplay;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public int getIsRealized() {
        return isRealized;
    }

    public void setIsRealized(int isRealized) {
        this.isRealized = isRealized;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAirplaneName() {
        return airplaneName;
    }

    public void setAirplaneName(String airplaneName) {
        this.airplaneName = airplaneName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(doType);
        dest.writeInt(showType);
        dest.writeString(wishName);
        dest.writeByte((byte) (regListOpened ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeInt(scaleId);
        dest.writeInt(creatorId);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeInt(airplaneId);
        dest.writeInt(companyId);
        dest.writeInt(patternId);
        dest.writeString(patternDesc);
        dest.writeString(registerNum);
        dest.writeString(patternDisplay);
        dest.writeInt(uid);
        dest.writeLong(createTime);
        dest.writeInt(followCount);
        dest.writeInt(commentCount);
        dest.writeInt(isAdded);
        dest.writeInt(isRealized);
        dest.writeString(brandLogo);
        dest.writeString(creatorName);
        dest.writeString(scaleName);
        dest.writeString(categoryName);
        dest.writeString(airplaneName);
        dest.writeString(companyName);
        // Passes the incoming flags on to the nested Photo.
        dest.writeParcelable(cover, flags);
        dest.writeTypedList(picList);
        dest.writeTypedList(brandList);
        dest.writeTypedList(regNumDescList);
        dest.writeString(shareUrl);
        dest.writeList(imgList);
        dest.writeTypedList(releaseModelList);
    }
}
