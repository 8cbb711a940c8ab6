/*
 * Parcelable wrapper around a single summary string, with a getter, a setter and a toString that
 * quotes it. The string is the only item written to and read from the Parcel, so the CREATOR
 * rebuilds an equal summary, including null.
 */
package cn.britenor.android.jyq.im.object;

import android.os.Parcel;
import android.os.Parcelable;

public class HeaderObject implements Parcelable {

    private String summary;

    @Override
    public String toString() {
        return "HeaderObject{" +
                "summary='" + summary + '\'' +
                '}';
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summary);
    }

    public HeaderObject() {
    }

    protected HeaderObject(Parcel in) {
        // A null summary written by writeString is read back as null, not as an empty string.
        this.summary = in.readString();
    }

    public static final Creator<HeaderObject> CREATOR = new Creator<HeaderObject>() {
        @Override
        public HeaderObject createFromParcel(Parcel source) {
            return new HeaderObject(source);
        }

        @Override
        public HeaderObject[] newArray(int size) {
            return new HeaderObject[size];
        }
    };
}
