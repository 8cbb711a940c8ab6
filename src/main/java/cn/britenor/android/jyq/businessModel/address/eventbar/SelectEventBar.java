/*
 * Holds a province, city and area choice together and makes them Parcelable. writeToParcel writes
 * the three nested Parcelables in a fixed order and the Parcel constructor reads them back in that
 * same order; CREATOR connects the two for the framework.
 */
package cn.britenor.android.jyq.businessModel.address.eventbar;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.address.object.AddressArea;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;

public class SelectEventBar implements Parcelable {
    private AddressProvince province;
    private AddressCity city;
    private AddressArea area;

    /**
     * Arguments run from narrowest to widest (area, city, province), the reverse of the order used
     * in the parcel.
     */
    public SelectEventBar(AddressArea area, AddressCity city, AddressProvince province) {
        this.area = area;
        this.city = city;
        this.province = province;
    }

    @Override
    public String toString() {
        return "SelectEventBar{" +
                "area=" + area +
                ", province=" + province +
                ", city=" + city +
                '}';
    }

    public AddressArea getArea() {
        return area;
    }

    public AddressCity getCity() {
        return city;
    }

    public AddressProvince getProvince() {
        return province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order province, city, area is shared with the Parcel constructor; reordering one
        // side alone would read each value with the wrong class loader.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.area, flags);
    }

    protected SelectEventBar(Parcel in) {
        // Each read names its own class loader so the matching nested type can be resolved.
        this.province = in.readParcelable(AddressProvince.class.getClassLoader());
        this.city = in.readParcelable(AddressCity.class.getClassLoader());
        this.area = in.readParcelable(AddressArea.class.getClassLoader());
    }

    public static final Creator<SelectEventBar> CREATOR = new Creator<SelectEventBar>() {
        @Override
        public SelectEventBar createFromParcel(Parcel source) {
            return new SelectEventBar(source);
        }

        @Override
        public SelectEventBar[] newArray(int size) {
            return new SelectEventBar[size];
        }
    };
}
