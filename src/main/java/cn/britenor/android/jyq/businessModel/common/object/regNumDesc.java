/*
 * Pairs a description string with an int isMine value and parcels them for passing between Android
 * components.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

public class regNumDesc implements Parcelable {
    private String desc;
    private int isMine;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string goes first and the int second; the Parcel constructor reads them in this same
        // order, and a null desc is restored as null.
        dest.writeString(this.desc);
        dest.writeInt(this.isMine);
    }

    public regNumDesc() {
    }

    protected regNumDesc(Parcel in) {
        this.desc = in.readString();
        this.isMine = in.readInt();
    }

    /**
     * Framework entry point for rebuilding instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<regNumDesc> CREATOR = new Parcelable.Creator<regNumDesc>() {
        @Override
        public regNumDesc createFromParcel(Parcel source) {
            return new regNumDesc(source);
        }

        @Override
        public regNumDesc[] newArray(int size) {
            return new regNumDesc[size];
        }
    };
}
