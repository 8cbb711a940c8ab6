/*
 * Groups area-code entries under one first-letter heading and carries the group through an Android
 * Parcel. The heading string is written first and the AreaCodeItem list second, each item through
 * its own writeToParcel, and the Parcel constructor reads them back in that order using
 * AreaCodeItem.CREATOR.
 */
package cn.britenor.android.jyq.businessModel.authentication.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 非实体对象，是对数据的封装
 */
public class AreaCodeSorted implements Parcelable {
    private String firstLetter;//一级标题
    private List<AreaCodeItem> countryList;//子item列表

    /**
     * Stores the given list reference itself, so later changes to the caller's list show up in
     * this group.
     */
    public AreaCodeSorted(String firstLetter, List<AreaCodeItem> countryList) {
        this.countryList = countryList;
        this.firstLetter = firstLetter;
    }

    public List<AreaCodeItem> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<AreaCodeItem> countryList) {
        this.countryList = countryList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstLetter);
        dest.writeTypedList(this.countryList);
    }

    public AreaCodeSorted() {
    }

    protected AreaCodeSorted(Parcel in) {
        this.firstLetter = in.readString();
        // A list written as null comes back as null, and an empty list comes back as an empty
        // ArrayList.
        this.countryList = in.createTypedArrayList(AreaCodeItem.CREATOR);
    }

    public static final Parcelable.Creator<AreaCodeSorted> CREATOR = new Parcelable.Creator<AreaCodeSorted>() {
        @Override
        public AreaCodeSorted createFromParcel(Parcel source) {
            return new AreaCodeSorted(source);
        }

        @Override
        public AreaCodeSorted[] newArray(int size) {
            return new AreaCodeSorted[size];
        }
    };
}
