/*
 * Parcelable city entry with an id, a name and a parent id pid; the getters expose only id and
 * name. writeToParcel and the Parcel constructor must keep the same field order.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市；pid为所属省份的id
 */
public class AddressCity implements Parcelable {
    private int pid;
    private int id;
    private String name;

    public AddressCity(int id, String name, int pid) {
        this.pid = pid;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AddressCity{" +
                "pid=" + pid +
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
        // The order is id, name, pid. The Parcel constructor reads in exactly this order, so any
        // change must be made in both places.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.pid);
    }

    /**
     * Leaves id and pid at 0 and name null.
     */
    public AddressCity() {
    }

    protected AddressCity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.pid = in.readInt();
    }

    /**
     * Parcelable requires this creator; Android calls it to rebuild cities, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<AddressCity> CREATOR = new Creator<AddressCity>() {
        @Override
        public AddressCity createFromParcel(Parcel source) {
            return new AddressCity(source);
        }

        @Override
        public AddressCity[] newArray(int size) {
            return new AddressCity[size];
        }
    };
}
