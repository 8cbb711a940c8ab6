/*
 * Carries a single avatar image URL and can move between Android components either as a
 * Parcelable, where the URL is the only value written and read, or through Java serialisation.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 头像
 */
public class Avatar implements Parcelable, Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public Avatar() {
    }

    protected Avatar(Parcel in) {
        // A URL written as null is read back as null.
        this.url = in.readString();
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
