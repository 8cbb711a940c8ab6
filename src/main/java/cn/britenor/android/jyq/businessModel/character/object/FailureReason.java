/*
 * One audit failure entry held as a key and value pair, read-only once built, which can be passed
 * through a Parcel or through Java serialization.
 */
package cn.britenor.android.jyq.businessModel.character.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 审核失败原因
 */
public class FailureReason implements Parcelable, Serializable {

    private String itemKey;
    private String itemValue;

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemKey);
        dest.writeString(this.itemValue);
    }

    public FailureReason() {
    }

    /**
     * Reads key then value, the same order writeToParcel writes them; either may be null, since
     * writeString and readString carry nulls.
     */
    protected FailureReason(Parcel in) {
        this.itemKey = in.readString();
        this.itemValue = in.readString();
    }

    public static final Creator<FailureReason> CREATOR = new Creator<FailureReason>() {
        @Override
        public FailureReason createFromParcel(Parcel source) {
            return new FailureReason(source);
        }

        @Override
        public FailureReason[] newArray(int size) {
            return new FailureReason[size];
        }
    };
}
