/*
 * Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two match. A round trip through a Parcel yields a new empty instance.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "message" payload of a CustomMsgBodyObject; the sample message carries it empty ({}).
 */
public class CustomMsgObject implements Parcelable {

    public CustomMsgObject() {
    }

    protected CustomMsgObject(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android reads instances back through this static CREATOR, which calls the Parcel
     * constructor.
     */
    public static final Creator<CustomMsgObject> CREATOR = new Creator<CustomMsgObject>() {
        @Override
        public CustomMsgObject createFromParcel(Parcel source) {
            return new CustomMsgObject(source);
        }

        @Override
        public CustomMsgObject[] newArray(int size) {
            return new CustomMsgObject[size];
        }
    };
}
