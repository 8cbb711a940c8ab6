/*
 * Groups MyBabyCountry entries under one continent, together with the continent's name, id and a
 * count. It flattens the group into a Parcel, nesting the country list as a typed list.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyBabyContinent implements Parcelable{
    private String continentName;
    private int continentId;
    private int count;
    private List<MyBabyCountry> ccData;

    /**
     * The only constructor declared reads from a Parcel in the order writeToParcel writes: a
     * string, two ints, then the country list. Because there is no no-argument constructor,
     * callers outside the package or its subclasses get instances through CREATOR.
     */
    protected MyBabyContinent(Parcel in) {
        continentName = in.readString();
        continentId = in.readInt();
        count = in.readInt();
        ccData = in.createTypedArrayList(MyBabyCountry.CREATOR);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(continentName);
        dest.writeInt(continentId);
        dest.writeInt(count);
        // Each country is written through its own writeToParcel with no class name, so reading it
        // back needs MyBabyCountry.CREATOR.
        dest.writeTypedList(ccData);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<MyBabyContinent> CREATOR = new Creator<MyBabyContinent>() {
        public MyBabyContinent createFromParcel(Parcel in) {
            return new MyBabyContinent(in);
        }

        public MyBabyContinent[] newArray(int size) {
            return new MyBabyContinent[size];
        }
    };

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public int getContinentId() {
        return continentId;
    }

    public void setContinentId(int continentId) {
        this.continentId = continentId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MyBabyCountry> getCcData() {
        return ccData;
    }

    public void setCcData(List<MyBabyCountry> ccData) {
        this.ccData = ccData;
    }
}
