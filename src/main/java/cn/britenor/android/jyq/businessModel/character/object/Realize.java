/*
 * Carries a forbidden-type code and its description as a Parcelable. The int is written before the
 * string, and the Parcel constructor reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

public class Realize implements Parcelable {
    /**
     * Both fields are package-visible, so code in this package can set them without the setters.
     */
    int forbiddenType;
    String forbiddenDesc;

    public int getForbiddenType() {
        return forbiddenType;
    }

    public void setForbiddenType(int forbiddenType) {
        this.forbiddenType = forbiddenType;
    }

    public String getForbiddenDesc() {
        return forbiddenDesc;
    }

    public void setForbiddenDesc(String forbiddenDesc) {
        this.forbiddenDesc = forbiddenDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.forbiddenType);
        dest.writeString(this.forbiddenDesc);
    }

    /**
     * Leaves forbiddenType at 0 and forbiddenDesc at null until the setters run.
     */
    public Realize() {
    }

    /**
     * The read order must match writeToParcel, or the int and the string would be swapped.
     */
    protected Realize(Parcel in) {
        this.forbiddenType = in.readInt();
        this.forbiddenDesc = in.readString();
    }

    public static final Creator<Realize> CREATOR = new Creator<Realize>() {
        @Override
        public Realize createFromParcel(Parcel source) {
            return new Realize(source);
        }

        @Override
        public Realize[] newArray(int size) {
            return new Realize[size];
        }
    };
}
