/*
 * Parcelable country entry holding an id and a name. writeToParcel and the Parcel constructor move
 * the two fields in the same order, id then name.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国家
 */
public class AddressCountries implements Parcelable {
    private int id;
    private String name;

    public AddressCountries(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AddressCountries{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id before name, so this write order must match it.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Leaves id at 0 and name null.
     */
    public AddressCountries() {
    }

    protected AddressCountries(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android uses this creator to rebuild countries, or arrays of them, from a Parcel.
     */
    public static final Creator<AddressCountries> CREATOR = new Creator<AddressCountries>() {
        @Override
        public AddressCountries createFromParcel(Parcel source) {
            return new AddressCountries(source);
        }

        @Override
        public AddressCountries[] newArray(int size) {
            return new AddressCountries[size];
        }
    };
}
