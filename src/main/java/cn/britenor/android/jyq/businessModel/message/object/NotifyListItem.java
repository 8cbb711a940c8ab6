/*
 * System notification entry holding only its text and a timestamp, parcelable so it can cross
 * Android component boundaries. Both fields are written and read back in the same order, text
 * first and time second, and CREATOR rebuilds instances from that stream.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统通知
 */
public class NotifyListItem implements Parcelable {

    private String background; //通知内容
    private long time;

    public String getBackground() {
        return background;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeLong(this.time);
    }

    public NotifyListItem() {
    }

    protected NotifyListItem(Parcel in) {
        this.background = in.readString();
        this.time = in.readLong();
    }

    public static final Creator<NotifyListItem> CREATOR = new Creator<NotifyListItem>() {
        @Override
        public NotifyListItem createFromParcel(Parcel source) {
            return new NotifyListItem(source);
        }

        @Override
        public NotifyListItem[] newArray(int size) {
            return new NotifyListItem[size];
        }
    };
}
