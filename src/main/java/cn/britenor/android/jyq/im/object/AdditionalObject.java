/*
 * Parcelable holder of an int role and two strings, an icon URL and an Android protocol value,
 * with plain getters and setters. Instances are flattened by writeToParcel and rebuilt by the
 * CREATOR, which calls the Parcel constructor, so the two must keep one field order. Other types
 * in this package nest it as their additional field.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalObject implements Parcelable {

    private int role;
    private String icon_url;
    private String protocol_android;

    @Override
    public String toString() {
        return "AdditionalObject{" +
                "role=" + role +
                '}';
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getProtocol_android() {
        return protocol_android;
    }

    public void setProtocol_android(String protocol_android) {
        this.protocol_android = protocol_android;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        // Zero flags mean nothing in the object needs special marshalling, such as file
        // descriptors.
        return 0;
    }

    /**
     * Role, icon URL and protocol are written in that order, and the Parcel constructor reads them
     * back in the same order; change both together or the stream goes out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.role);
        dest.writeString(this.icon_url);
        dest.writeString(this.protocol_android);
    }

    public AdditionalObject() {
    }

    /**
     * Reads role first, then the two strings, mirroring writeToParcel; a null string written there
     * comes back as null.
     */
    protected AdditionalObject(Parcel in) {
        this.role = in.readInt();
        this.icon_url = in.readString();
        this.protocol_android = in.readString();
    }

    public static final Creator<AdditionalObject> CREATOR = new Creator<AdditionalObject>() {
        @Override
        public AdditionalObject createFromParcel(Parcel source) {
            return new AdditionalObject(source);
        }

        @Override
        public AdditionalObject[] newArray(int size) {
            return new AdditionalObject[size];
        }
    };
}
