/*
 * Holds one online shop of a model shop (name, URL, a region as country, province, city and area
 * id and name pairs, location text, remark and a visibility int) and moves it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor handle the same 14 fields in
 * the same order, six ints and eight strings. CREATOR is what Android calls to rebuild an object
 * from that stream.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模型店网店
 */
public class ModelShopWebsite implements Parcelable {

    /**
     * The no-arg constructor leaves it at 0, not -1, so a new entry gets -1 only through
     * setEditId.
     */
    private int editId;//本地编辑序号（-1 为新增）
    private String site;//网店名称
    private String webSite;//网址
    /**
     * Each region level is an id and name pair with separate setters, so the two stay in step only
     * if callers set both.
     */
    private int countryId;
    private String countryName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    /**
     * There is no setter: in this class it is assigned only by the Parcel constructor, so an
     * object built with new keeps it null.
     */
    private String locationInfo;//所在地
    private String remark;//备注
    private int isVisible;//是否显示

    public int getEditId() {
        return editId;
    }

    public void setEditId(int editId) {
        this.editId = editId;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only ints and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are read back by position, so a write added or moved here without the same change
        // in the constructor shifts every later field. Swapping site and webSite, for example,
        // would give each the other's text.
        dest.writeInt(this.editId);
        dest.writeString(this.site);
        dest.writeString(this.webSite);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.locationInfo);
        dest.writeString(this.remark);
        dest.writeInt(this.isVisible);
    }

    public ModelShopWebsite() {
    }

    /**
     * Must read in exactly writeToParcel's order; a String written as null reads back as null.
     */
    protected ModelShopWebsite(Parcel in) {
        this.editId = in.readInt();
        this.site = in.readString();
        this.webSite = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.areaId = in.readInt();
        this.areaName = in.readString();
        this.locationInfo = in.readString();
        this.remark = in.readString();
        this.isVisible = in.readInt();
    }

    /**
     * Android finds this public static final field by name; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<ModelShopWebsite> CREATOR = new Parcelable.Creator<ModelShopWebsite>() {
        @Override
        public ModelShopWebsite createFromParcel(Parcel source) {
            return new ModelShopWebsite(source);
        }

        @Override
        public ModelShopWebsite[] newArray(int size) {
            return new ModelShopWebsite[size];
        }
    };
}
