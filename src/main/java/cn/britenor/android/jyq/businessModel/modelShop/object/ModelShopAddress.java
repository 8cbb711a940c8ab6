/*
 * Holds one physical-shop address of a model shop, as both display data and an editable form:
 * every field has a setter, and editId tracks the entry locally while it is edited. Location is
 * kept as id and name pairs for country, province, city and area, plus free-text address and
 * location lines. Phone numbers exist both as one text field and as a list, and pictures exist
 * both as display photos and as image DTOs for submission. writeToParcel writes all nineteen
 * fields in a fixed order, and the Parcel constructor reads them back in the same order.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.ImgDTO;
import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

/**
 * 模型店实体店地址
 */
public class ModelShopAddress implements Parcelable {

    private int editId;//本地编辑序号（-1 为新增）
    private String name;
    private String userName;
    private int countryId;
    private String countryName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    private String address;//详细地址
    private String locationInfo;//所在地
    private String remark;//备注
    /**
     * setMobile and setMobiles are independent of each other; each value goes through the parcel
     * on its own.
     */
    private String mobile;//电话（JSON 数组文本）
    private List<String> mobiles;//电话列表
    /**
     * An int flag carried through the parcel as a plain int; the class does not interpret it.
     */
    private int isVisible;//是否显示
    private List<Photo> picList;//图片
    private List<ImgDTO> imgList;//提交用图片

    public int getEditId() {
        return editId;
    }

    /**
     * Example: a newly added address tagged with setEditId(-1) keeps that value through
     * parcelling, as the first int written.
     */
    public void setEditId(int editId) {
        this.editId = editId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getMobiles() {
        return mobiles;
    }

    public void setMobiles(List<String> mobiles) {
        this.mobiles = mobiles;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public List<Photo> getPicList() {
        return picList;
    }

    public void setPicList(List<Photo> picList) {
        this.picList = picList;
    }

    public void setImgList(List<ImgDTO> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.editId);
        dest.writeString(this.name);
        dest.writeString(this.userName);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        dest.writeString(this.locationInfo);
        dest.writeString(this.remark);
        dest.writeString(this.mobile);
        dest.writeStringList(this.mobiles);
        dest.writeInt(this.isVisible);
        // picList is written as typed Parcelables and read back with Photo.CREATOR, so a list
        // written as null comes back null.
        dest.writeTypedList(this.picList);
        // imgList uses the generic writeList, which tags each element with its type; the elements
        // are read back through readList with ImgDTO's class loader.
        dest.writeList(this.imgList);
    }

    public ModelShopAddress() {
    }

    /**
     * The reads mirror writeToParcel one for one; ints and strings alternate, so a missed or extra
     * read throws every later field out of step.
     */
    protected ModelShopAddress(Parcel in) {
        this.editId = in.readInt();
        this.name = in.readString();
        this.userName = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.areaId = in.readInt();
        this.areaName = in.readString();
        this.address = in.readString();
        this.locationInfo = in.readString();
        this.remark = in.readString();
        this.mobile = in.readString();
        // createStringArrayList returns null for a list that was written as null.
        this.mobiles = in.createStringArrayList();
        this.isVisible = in.readInt();
        this.picList = in.createTypedArrayList(Photo.CREATOR);
        // The list is created before readList fills it, so after unparcelling imgList is never
        // null, unlike picList and mobiles, which can be.
        this.imgList = new java.util.ArrayList<ImgDTO>();
        in.readList(this.imgList, ImgDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModelShopAddress> CREATOR = new Parcelable.Creator<ModelShopAddress>() {
        @Override
        public ModelShopAddress createFromParcel(Parcel source) {
            return new ModelShopAddress(source);
        }

        @Override
        public ModelShopAddress[] newArray(int size) {
            return new ModelShopAddress[size];
        }
    };
}
