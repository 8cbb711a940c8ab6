/*
 * Groups entries under one continent: an id, a count, a name and a list of Continent objects. It
 * is parcelled as two ints, a string and a typed list, in that order. The Parcel constructor reads
 * the same sequence and rebuilds the list through Continent.CREATOR.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelShopContinent implements Parcelable {

    private int continentId;
    /**
     * count is carried as its own value. The code does not tie it to the size of snList.
     */
    private int count;
    private String continentName;
    private List<Continent> snList;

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

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public List<Continent> getSnList() {
        return snList;
    }

    public void setSnList(List<Continent> snList) {
        this.snList = snList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.continentId);
        dest.writeInt(this.count);
        dest.writeString(this.continentName);
        // A null snList is written as length -1 and comes back null through createTypedArrayList.
        dest.writeTypedList(this.snList);
    }

    public ModelShopContinent() {
    }

    protected ModelShopContinent(Parcel in) {
        this.continentId = in.readInt();
        this.count = in.readInt();
        this.continentName = in.readString();
        // Each element is rebuilt by Continent.CREATOR, which must read exactly what that
        // element's writeToParcel wrote.
        this.snList = in.createTypedArrayList(Continent.CREATOR);
    }

    public static final Parcelable.Creator<ModelShopContinent> CREATOR = new Parcelable.Creator<ModelShopContinent>() {
        @Override
        public ModelShopContinent createFromParcel(Parcel source) {
            return new ModelShopContinent(source);
        }

        @Override
        public ModelShopContinent[] newArray(int size) {
            return new ModelShopContinent[size];
        }
    };
}
