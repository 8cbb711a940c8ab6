/*
 * Holds one picture url and can travel either as a Parcelable or by Java serialization.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片
 */
public class CommonPicture implements Parcelable, Serializable {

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
        // The url is the only value written, and the Parcel constructor reads it back; a null url
        // round-trips as null.
        dest.writeString(this.url);
    }

    public CommonPicture() {
    }

    /**
     * Used only by CREATOR when a Parcel is turned back into a CommonPicture.
     */
    protected CommonPicture(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<CommonPicture> CREATOR = new Creator<CommonPicture>() {
        @Override
        public CommonPicture createFromParcel(Parcel source) {
            return new CommonPicture(source);
        }

        @Override
        public CommonPicture[] newArray(int size) {
            return new CommonPicture[size];
        }
    };
}
