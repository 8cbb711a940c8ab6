/*
 * Holds one key/value text pair. It can be passed as a Parcelable or serialized.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 下一称号的说明项
 */
public class UserScoreNextTitleDesc implements Parcelable, Serializable {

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
        // Writes itemKey and then itemValue, and the Parcel constructor reads them in that order.
        dest.writeString(this.itemKey);
        dest.writeString(this.itemValue);
    }

    public UserScoreNextTitleDesc() {
    }

    protected UserScoreNextTitleDesc(Parcel in) {
        // Reads the fields in the order they were written; reversing them would swap the key and
        // the value.
        this.itemKey = in.readString();
        this.itemValue = in.readString();
    }

    public static final Creator<UserScoreNextTitleDesc> CREATOR = new Creator<UserScoreNextTitleDesc>() {
        @Override
        public UserScoreNextTitleDesc createFromParcel(Parcel source) {
            return new UserScoreNextTitleDesc(source);
        }

        @Override
        public UserScoreNextTitleDesc[] newArray(int size) {
            return new UserScoreNextTitleDesc[size];
        }
    };
}
