/*
 * Declares a Parcelable type that holds a list of Photo objects; since its only constructor is
 * protected and takes a Parcel, outside code obtains instances through CREATOR.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.util.List;

public class WishAdditional implements Parcelable {
    private List<Photo> picList;

    protected WishAdditional(Parcel in) {

    }

    /**
     * newArray lets the platform allocate typed arrays when a parcel holds several of these.
     */
    public static final Creator<WishAdditional> CREATOR = new Creator<WishAdditional>() {
        @Override
        public WishAdditional createFromParcel(Parcel in) {
            return new WishAdditional(in);
        }

        @Override
        public WishAdditional[] newArray(int size) {
            return new WishAdditional[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
