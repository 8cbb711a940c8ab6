/*
 * Marks a goods discount as a Parcelable that carries no fields.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品折扣
 */
public class Discount implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so every Discount rebuilt from a
     * parcel is a new empty object. Any field added later must be written here and read there in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public Discount() {
    }

    protected Discount(Parcel in) {
    }

    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
