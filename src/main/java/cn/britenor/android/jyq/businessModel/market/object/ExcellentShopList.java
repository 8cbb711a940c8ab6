/*
 * Groups a subject line with a list of seller profiles and a product list, and flattens them into
 * a Parcel as subject, user list, then product list. The Parcel constructor reads them back in
 * that same order, and CREATOR hands that constructor to the framework.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExcellentShopList implements Parcelable {

    private String subject;
    private List<UserInfoSimple> userInfoList;
    private CommodityList productList;

    @Override
    public String toString() {
        return "ExcellentShopList{" +
                "subject='" + subject + '\'' +
                ", userInfoList=" + userInfoList +
                ", productList=" + productList +
                '}';
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<UserInfoSimple> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfoSimple> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public CommodityList getProductList() {
        return productList;
    }

    public void setProductList(CommodityList productList) {
        this.productList = productList;
    }

    public ExcellentShopList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject);
        // writeList stores each element together with its class name, so every element must be
        // parcel-writable; a null list is written as a count of -1.
        dest.writeList(this.userInfoList);
        dest.writeParcelable(this.productList, flags);
    }

    protected ExcellentShopList(Parcel in) {
        this.subject = in.readString();
        // A fresh list is needed because readList appends into the list it is given; when the
        // writer had a null list the count of -1 adds nothing, so userInfoList comes back empty
        // rather than null.
        this.userInfoList = new ArrayList<UserInfoSimple>();
        in.readList(this.userInfoList, UserInfoSimple.class.getClassLoader());
        // Must stay the last read, mirroring the last write in writeToParcel.
        this.productList = in.readParcelable(CommodityList.class.getClassLoader());
    }

    public static final Creator<ExcellentShopList> CREATOR = new Creator<ExcellentShopList>() {
        @Override
        public ExcellentShopList createFromParcel(Parcel source) {
            return new ExcellentShopList(source);
        }

        @Override
        public ExcellentShopList[] newArray(int size) {
            return new ExcellentShopList[size];
        }
    };
}
