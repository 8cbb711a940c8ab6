/*
 * Holds a notice title and the address to open when it is tapped. It can be written to a Parcel or
 * serialized.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 首页公告
 */
public class Notice implements Parcelable, Serializable {

    private String title;
    private String protocolAndroid; //点击后打开的协议地址

    public String getTitle() {
        return title;
    }

    public String getProtocolAndroid() {
        return protocolAndroid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title and then protocolAndroid, and the Parcel constructor must read them
        // back in that same order. Swapping either side would put the title into the address
        // field.
        dest.writeString(this.title);
        dest.writeString(this.protocolAndroid);
    }

    public Notice() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected Notice(Parcel in) {
        this.title = in.readString();
        this.protocolAndroid = in.readString();
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
