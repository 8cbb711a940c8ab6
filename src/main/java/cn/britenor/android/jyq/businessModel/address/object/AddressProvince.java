/*
 * Parcelable value made of a province id, a name and a gid. The constructor and the Parcel
 * constructor fill the same three fields, and writeToParcel writes them in the order id, name, gid
 * that the Parcel constructor reads back.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressProvince implements Parcelable {
    private int gid;
    private int id;
    private String name;

    /**
     * Takes id, name, gid in that order, which differs from the field declaration order.
     */
    public AddressProvince(int id, String name, int gid) {
        this.gid = gid;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AddressProvince{" +
                "gid=" + gid +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public int getGid() {
        return gid;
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
        // The order id, name, gid must stay in step with the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.gid);
    }

    /**
     * Leaves id and gid at 0 and the name null.
     */
    public AddressProvince() {
    }

    /**
     * Must read in the exact order writeToParcel wrote.
     */
    protected AddressProvince(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.gid = in.readInt();
    }

    public static final Creator<AddressProvince> CREATOR = new Creator<AddressProvince>() {
        @Override
        public AddressProvince createFromParcel(Parcel source) {
            return new AddressProvince(source);
        }

        @Override
        public AddressProvince[] newArray(int size) {
            return new AddressProvince[size];
        }
    };
}
