/*
 * Carries one AddressStreet and makes it Parcelable; writeToParcel writes the street and the
 * Parcel constructor reads it back, with CREATOR as the entry point the framework uses.
 */
package cn.britenor.android.jyq.businessModel.address.eventbar;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressStreet;

public class SelectStreetEventBar implements Parcelable {
    private AddressStreet street;

    public SelectStreetEventBar(AddressStreet street) {
        this.street = street;
    }

    public AddressStreet getStreet() {
        return street;
    }

    @Override
    public String toString() {
        return "SelectStreetEventBar{" +
                "street=" + street +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested Parcelable together with its class information so the reading side can
        // rebuild it.
        dest.writeParcelable(this.street, flags);
    }

    protected SelectStreetEventBar(Parcel in) {
        // Needs AddressStreet's class loader to resolve the nested object written by
        // writeToParcel.
        this.street = in.readParcelable(AddressStreet.class.getClassLoader());
    }

    public static final Creator<SelectStreetEventBar> CREATOR = new Creator<SelectStreetEventBar>() {
        @Override
        public SelectStreetEventBar createFromParcel(Parcel source) {
            return new SelectStreetEventBar(source);
        }

        @Override
        public SelectStreetEventBar[] newArray(int size) {
            return new SelectStreetEventBar[size];
        }
    };
}
