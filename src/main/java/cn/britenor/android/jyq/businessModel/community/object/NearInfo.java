/*
 * Holds a display string and an icon type int and passes them as a Parcelable. writeToParcel
 * writes the string and then the int, and the Parcel constructor reads them in that order.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.os.Parcel;
import android.os.Parcelable;

public class NearInfo  implements Parcelable{
    /**
     * The empty-string default only applies to the no-argument constructor. The Parcel constructor
     * replaces it with whatever was written, including null.
     */
    private String totalStr="";
    private int iconType;

    public NearInfo() {
    }

    protected NearInfo(Parcel in) {
        this.totalStr = in.readString();
        this.iconType = in.readInt();
    }

    public static final Creator<NearInfo> CREATOR = new Creator<NearInfo>() {
        @Override
        public NearInfo createFromParcel(Parcel in) {
            return new NearInfo(in);
        }

        @Override
        public NearInfo[] newArray(int size) {
            return new NearInfo[size];
        }
    };

    public String getTotalStr() {
        return totalStr;
    }

    public void setTotalStr(String totalStr) {
        this.totalStr = totalStr;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(totalStr);
        parcel.writeInt(iconType);
    }
}
