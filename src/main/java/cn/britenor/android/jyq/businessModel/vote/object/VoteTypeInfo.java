/*
 * Holds one vote option as entered for a Vote: an optional Photo and a title, parceled in that
 * order.
 */
package cn.britenor.android.jyq.businessModel.vote.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

public class VoteTypeInfo implements Parcelable {

    private Photo img;
    private String title;

    public Photo getImg() {
        return img;
    }

    public void setImg(Photo img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order img then title must match the Parcel constructor, which rebuilds img with
        // Photo's class loader; a null img comes back as null.
        dest.writeParcelable(this.img, flags);
        dest.writeString(this.title);
    }

    public VoteTypeInfo() {
    }

    protected VoteTypeInfo(Parcel in) {
        this.img = in.readParcelable(Photo.class.getClassLoader());
        this.title = in.readString();
    }

    /**
     * Lets Vote rebuild itemList and imgItemList through createTypedArrayList.
     */
    public static final Parcelable.Creator<VoteTypeInfo> CREATOR = new Parcelable.Creator<VoteTypeInfo>() {
        @Override
        public VoteTypeInfo createFromParcel(Parcel source) {
            return new VoteTypeInfo(source);
        }

        @Override
        public VoteTypeInfo[] newArray(int size) {
            return new VoteTypeInfo[size];
        }
    };
}
