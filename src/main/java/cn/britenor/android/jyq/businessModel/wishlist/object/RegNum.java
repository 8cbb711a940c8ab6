/*
 * Holds a description, a registration-number string and an int isMine value, and copies them into
 * and out of an Android Parcel as two strings followed by an int.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

public class RegNum implements Parcelable{
    private String desc;
    private String regNum;
    /**
     * Kept as an int rather than a boolean, so it parcels with writeInt and any value round-trips
     * unchanged.
     */
    private int isMine;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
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
        dest.writeString(this.desc);
        dest.writeString(this.regNum);
        dest.writeInt(this.isMine);
    }

    public RegNum() {
    }

    /**
     * Must read desc, regNum and isMine in the same order writeToParcel writes them, or the
     * strings and the int land in the wrong fields.
     */
    protected RegNum(Parcel in) {
        this.desc = in.readString();
        this.regNum = in.readString();
        this.isMine = in.readInt();
    }

    public static final Parcelable.Creator<RegNum> CREATOR = new Parcelable.Creator<RegNum>() {
        @Override
        public RegNum createFromParcel(Parcel source) {
            return new RegNum(source);
        }

        @Override
        public RegNum[] newArray(int size) {
            return new RegNum[size];
        }
    };
}
