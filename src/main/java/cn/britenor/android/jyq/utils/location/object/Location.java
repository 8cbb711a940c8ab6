/*
 * A plain value holder for a place. It is passed between screens as a Parcelable, and the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package cn.britenor.android.jyq.utils.location.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A place: name, address, city and coordinates. lt -1 marks the choice "no location". Parcelable
 * to pass between screens, Serializable because AppCache stores it.
 */
public class Location implements Parcelable, Serializable {

    private String name;
    private String address;
    private String city;
    private double longitude;
    private double latitude;
    /**
     * Zero for a Location made with the no-argument constructor.
     */
    private int lt;

    public Location() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getLt() {
        return lt;
    }

    public void setLt(int lt) {
        this.lt = lt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: name, address, city, longitude, latitude, lt, with longitude before latitude.
     * Changing or adding a field here without the same change in the Parcel constructor shifts
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.lt);
    }

    /**
     * Reads in writeToParcel's order; it is used by CREATOR.
     */
    protected Location(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.lt = in.readInt();
    }

    /**
     * Required by Parcelable to rebuild Location objects and arrays from a Parcel.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
