/*
 * Holds a user's area as four ids, from country down to area, plus the text shown for that
 * location. It is only Serializable, so it can be passed by serialization but not as a Parcelable.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import java.io.Serializable;

/**
 * 用户所在地区
 */
public class UserAreaInfo implements Serializable {

    /**
     * Each id defaults to 0 when it has not been set.
     */
    private int countryId;
    private int provinceId;
    private int cityId;
    private int areaId;
    private String locationInfoString; //地区显示文字

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getLocationInfoString() {
        return locationInfoString;
    }

    public void setLocationInfoString(String locationInfoString) {
        this.locationInfoString = locationInfoString;
    }
}
