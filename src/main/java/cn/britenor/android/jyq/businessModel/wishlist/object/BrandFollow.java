/*
 * Bundles one brand with a user count, a list of user summaries and a listOpened flag, and
 * flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: flag, brand,
 * count, list.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.ModelBrand;

import java.util.List;

public class BrandFollow implements Parcelable{
    /**
     * Starts true for objects built with the no-arg constructor; a copy restored from a Parcel
     * takes the written value instead.
     */
    private boolean listOpened = true;
    private ModelBrand brand;
    private int userCount;
    private List<UserInfoSimple> userInfoList;

    public BrandFollow() {
    }

    protected BrandFollow(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        listOpened = in.readByte() != 0;
        // brand goes through Java serialization rather than Parcelable, which is why the result is
        // cast back to ModelBrand; a null brand reads back as null.
        brand = (ModelBrand) in.readSerializable();
        userCount = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        userInfoList = in.createTypedArrayList(UserInfoSimple.CREATOR);
    }

    public static final Creator<BrandFollow> CREATOR = new Creator<BrandFollow>() {
        @Override
        public BrandFollow createFromParcel(Parcel in) {
            return new BrandFollow(in);
        }

        @Override
        public BrandFollow[] newArray(int size) {
            return new BrandFollow[size];
        }
    };

    public ModelBrand getBrand() {
        return brand;
    }

    public void setBrand(ModelBrand brand) {
        this.brand = brand;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public List<UserInfoSimple> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfoSimple> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public boolean isListOpened() {
        return listOpened;
    }

    public void setListOpened(boolean listOpened) {
        this.listOpened = listOpened;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (listOpened ? 1 : 0));
        dest.writeSerializable(brand);
        dest.writeInt(userCount);
        dest.writeTypedList(userInfoList);
    }
}
