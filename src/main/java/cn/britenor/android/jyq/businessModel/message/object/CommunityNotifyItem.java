/*
 * Parcelable model of a community message with title, community name, an int type code, a time and
 * a head URL as public fields. writeToParcel and the Parcel constructor handle these five fields
 * in the same order, so the item can travel inside a CommunityNotifyList.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 社区消息
 */
public class CommunityNotifyItem implements Parcelable {
    public String title;
    public String communityName;
    public int type;
    /**
     * time is a long and must stay paired with writeLong and readLong. Any other read at that spot
     * would shift headUrl.
     */
    public long time;
    public String headUrl;


    public CommunityNotifyItem() {

    }


    /**
     * Reads in write order: title, communityName, type, time, headUrl.
     */
    protected CommunityNotifyItem(Parcel in) {
        title = in.readString();
        communityName = in.readString();
        type = in.readInt();
        time = in.readLong();
        headUrl = in.readString();
    }

    public static final Creator<CommunityNotifyItem> CREATOR = new Creator<CommunityNotifyItem>() {
        @Override
        public CommunityNotifyItem createFromParcel(Parcel in) {
            return new CommunityNotifyItem(in);
        }

        @Override
        public CommunityNotifyItem[] newArray(int size) {
            return new CommunityNotifyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(communityName);
        dest.writeInt(type);
        dest.writeLong(time);
        dest.writeString(headUrl);
    }
}
