/*
 * Wraps a single AddressCountries value so it can travel through an Android Parcel: writeToParcel
 * stores that one field and the Parcel constructor restores it, with CREATOR letting the framework
 * rebuild instances.
 */
package cn.britenor.android.jyq.businessModel.address.eventbar;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;

public class SelectCountriesEventBar implements Parcelable {
    private AddressCountries countries;

    public SelectCountriesEventBar(AddressCountries countries) {
        this.countries = countries;
    }

    public AddressCountries getCountries() {
        return countries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.countries, flags);
    }

    protected SelectCountriesEventBar(Parcel in) {
        // Uses AddressCountries' class loader so the nested Parcelable can be resolved when it is
        // read back.
        this.countries = in.readParcelable(AddressCountries.class.getClassLoader());
    }

    /**
     * The framework looks up this static field to recreate instances and arrays from a Parcel.
     */
    public static final Creator<SelectCountriesEventBar> CREATOR = new Creator<SelectCountriesEventBar>() {
        @Override
        public SelectCountriesEventBar createFromParcel(Parcel source) {
            return new SelectCountriesEventBar(source);
        }

        @Override
        public SelectCountriesEventBar[] newArray(int size) {
            return new SelectCountriesEventBar[size];
        }
    };
}
