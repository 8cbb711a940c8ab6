/*
 * One recommendation entry, made of a user and that user's pictures, with plain getters and
 * setters and a toString that prints both. It travels through Parcel: writeToParcel writes
 * userInfo and then picList, and the protected constructor reads them back in that same order.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.CommonPicture;

import java.util.List;

public class AbleRecommendListItem implements Parcelable {
    public static final Creator<AbleRecommendListItem> CREATOR = new Creator<AbleRecommendListItem>() {
        @Override
        public AbleRecommendListItem createFromParcel(Parcel source) {
            return new AbleRecommendListItem(source);
        }

        @Override
        public AbleRecommendListItem[] newArray(int size) {
            return new AbleRecommendListItem[size];
        }
    };
    private AbleRecommendUser userInfo;
    private List<CommonPicture> picList;

    @Override
    public String toString() {
        return "AbleRecommendListItem{" +
                "userInfo=" + userInfo +
                ", picList=" + picList +
                '}';
    }

    public AbleRecommendUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AbleRecommendUser userInfo) {
        this.userInfo = userInfo;
    }

    public List<CommonPicture> getPicList() {
        return picList;
    }

    public void setPicList(List<CommonPicture> picList) {
        this.picList = picList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is userInfo and then picList. The Parcel constructor must read in this same
        // order, or each value would be read as the wrong type.
        dest.writeParcelable(this.userInfo, 0);
        // A null picList is written as a length of -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.picList);
    }

    public AbleRecommendListItem() {
    }

    protected AbleRecommendListItem(Parcel in) {
        // Passes AbleRecommendUser's class loader so that readParcelable can find that class and
        // its CREATOR.
        this.userInfo = in.readParcelable(AbleRecommendUser.class.getClassLoader());
        // Each picture is rebuilt through CommonPicture.CREATOR into a new ArrayList.
        this.picList = in.createTypedArrayList(CommonPicture.CREATOR);
    }
}
