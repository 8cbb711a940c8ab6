/*
 * Parcelable pair of an int key and a String value for one painting option, rebuilt from a Parcel
 * through CREATOR.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 涂装：key 为 id，value 为名称
 */
public class Painting implements Parcelable {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int then String, and the Parcel constructor reads in the same order, so
        // both must change together.
        dest.writeInt(this.key);
        dest.writeString(this.value);
    }

    public Painting() {
    }

    protected Painting(Parcel in) {
        this.key = in.readInt();
        this.value = in.readString();
    }

    /**
     * Android uses this to rebuild Painting objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Painting> CREATOR = new Parcelable.Creator<Painting>() {
        @Override
        public Painting createFromParcel(Parcel source) {
            return new Painting(source);
        }

        @Override
        public Painting[] newArray(int size) {
            return new Painting[size];
        }
    };
}
