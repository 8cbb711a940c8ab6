/*
 * Parcelable street entry with an id, a name and a parent id aid. The constructor takes them as
 * (id, name, aid), the same order used in the Parcel, and the getters expose only id and name.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 街道；aid为所属区县的id
 */
public class AddressStreet implements Parcelable {
    private int aid;
    private int id;
    private String name;

    public AddressStreet(int id, String name, int aid) {
        this.aid = aid;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AddressStreet{" +
                "aid=" + aid +
                ", id=" + id +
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
        // Writes id, name, aid. The Parcel constructor reads them back in the same order, so the
        // two must change together.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.aid);
    }

    /**
     * Leaves id and aid at 0 and name null.
     */
    public AddressStreet() {
    }

    protected AddressStreet(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.aid = in.readInt();
    }

    /**
     * Android calls this creator to rebuild streets, and arrays of them, from a Parcel.
     */
    public static final Creator<AddressStreet> CREATOR = new Creator<AddressStreet>() {
        @Override
        public AddressStreet createFromParcel(Parcel source) {
            return new AddressStreet(source);
        }

        @Override
        public AddressStreet[] newArray(int size) {
            return new AddressStreet[size];
        }
    };
}
