/*
 * Parcelable holder for a push's ntType code and total count, with getters, setters and a debug
 * toString. writeToParcel writes ntType before total, and the Parcel constructor reads them in
 * that order.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

public class PushObject implements Parcelable {
    @Override
    public String toString() {
        return "PushObject{" +
                "ntType="
                + ntType +
                "total=" + total +
                '}';

    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private int total;
    private int ntType;

    public void setNtType(int ntType){
        this.ntType=ntType;
    }

    public int getNtType() {
        return ntType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ntType is written first even though total is declared first. The constructor must keep
        // reading ntType first or the two values swap.
        dest.writeInt(this.ntType);
        dest.writeInt(this.total);
    }

    /**
     * No-arg constructor; both fields stay 0 until their setters run.
     */
    public PushObject() {
    }

    protected PushObject(Parcel in) {
        this.ntType = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<PushObject> CREATOR = new Creator<PushObject>() {
        @Override
        public PushObject createFromParcel(Parcel source) {
            return new PushObject(source);
        }

        @Override
        public PushObject[] newArray(int size) {
            return new PushObject[size];
        }
    };
}
