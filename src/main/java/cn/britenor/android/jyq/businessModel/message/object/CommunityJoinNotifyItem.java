/*
 * Public-field model for a community join notification: title, community name, problem, answer,
 * reference, time, head URL, a picture list and a name. It is Parcelable, and writeToParcel and
 * the Parcel constructor move title, communityName, time, headUrl, problem, answer, reference and
 * listPic in one matching order.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommunityJoinNotifyItem implements Parcelable {
    public String title;
    public String communityName;
    public String problem;
    public String answer;
    public String reference;
    public long time;
    public String headUrl;
    /**
     * listPic starts as an empty list, so callers can add pictures without a null check.
     */
    public List<String> listPic=new ArrayList<String>();
    public String name;


    public CommunityJoinNotifyItem() {
    }

    protected CommunityJoinNotifyItem(Parcel in) {
        title = in.readString();
        communityName = in.readString();
        time = in.readLong();
        headUrl = in.readString();
        problem = in.readString();
        answer = in.readString();
        reference = in.readString();
        // A new list is made before readList, which appends the parcel's strings into it.
        listPic = new ArrayList<String>();
        in.readList(listPic, String.class.getClassLoader());

    }

    public static final Creator<CommunityJoinNotifyItem> CREATOR = new Creator<CommunityJoinNotifyItem>() {
        @Override
        public CommunityJoinNotifyItem createFromParcel(Parcel in) {
            return new CommunityJoinNotifyItem(in);
        }

        @Override
        public CommunityJoinNotifyItem[] newArray(int size) {
            return new CommunityJoinNotifyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is not the declaration order, because time comes third here. The Parcel
        // constructor follows this write order, not the field order.
        dest.writeString(title);
        dest.writeString(communityName);
        dest.writeLong(time);
        dest.writeString(headUrl);
        dest.writeString(problem);
        dest.writeString(answer);
        dest.writeString(reference);
        dest.writeList(listPic);
    }
}
