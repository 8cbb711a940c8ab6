/*
 * Holds the community header's banner list and a single topic Dynamic, and moves them between
 * Android components as a Parcelable. writeToParcel writes the list and then the topic. CREATOR
 * calls the protected Parcel constructor, which reads them back in that same order.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.Dynamic;

import java.util.List;

public class CommunityHeader implements Parcelable {
    @Override
    public String toString() {
        return "CommunityHeader{" +
                "list=" + list +
                ", topic=" + topic +
                '}';
    }

    public List<Banner> getList() {
        return list;
    }

    public void setList(List<Banner> list) {
        this.list = list;
    }

    private List<Banner> list;

    public Dynamic getTopic() {
        return topic;
    }

    public void setTopic(Dynamic topic) {
        this.topic = topic;
    }

    private Dynamic topic;



    public CommunityHeader() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor must read this typed list with Banner.CREATOR. A null list is written as
        // length -1 and read back as null.
        dest.writeTypedList(list);
        dest.writeParcelable(this.topic, flags);

    }

    protected CommunityHeader(Parcel in) {
        this.list = in.createTypedArrayList(Banner.CREATOR);
        this.topic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommunityHeader> CREATOR = new Parcelable.Creator<CommunityHeader>() {
        public CommunityHeader createFromParcel(Parcel source) {
            return new CommunityHeader(source);
        }

        public CommunityHeader[] newArray(int size) {
            return new CommunityHeader[size];
        }
    };
}
