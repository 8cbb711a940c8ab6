/*
 * Parcelable value with an integer id, a name and a cid. Values come from the three-argument
 * constructor or from a Parcel, and writeToParcel and the Parcel constructor share the order id,
 * name, cid.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressArea implements Parcelable {
    private int cid;
    private int id;
    private String name;

    /**
     * Parameter order is id, name, cid, while the fields are declared cid first; callers must
     * follow the parameter order.
     */
    public AddressArea(int id, String name, int cid) {
        this.cid = cid;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AddressArea{" +
                "cid=" + cid +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public int getCid() {
        return cid;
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
        // The order id, name, cid must match the Parcel constructor exactly, since Parcel fields
        // carry no names.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.cid);
    }

    /**
     * Leaves both ints at 0 and the name null.
     */
    public AddressArea() {
    }

    /**
     * Mirrors writeToParcel; a null name written with writeString reads back as null.
     */
    protected AddressArea(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cid = in.readInt();
    }

    public static final Creator<AddressArea> CREATOR = new Creator<AddressArea>() {
        @Override
        public AddressArea createFromParcel(Parcel source) {
            return new AddressArea(source);
        }

        @Override
        public AddressArea[] newArray(int size) {
            return new AddressArea[size];
        }
    };
}
