/*
 * Holds one option in VoteDetail's list: an id, a title, an optional Photo, a count and an isVoted
 * flag. It is parceled field by field in declaration order and can be shallow-copied through
 * clone.
 */
package cn.britenor.android.jyq.businessModel.vote.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

public class VoteDetail2 implements Parcelable, Cloneable {

    private int id;
    private String title;
    private Photo picInfo;
    private int count;
    private int isVoted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Photo getPicInfo() {
        return picInfo;
    }

    public void setPicInfo(Photo picInfo) {
        this.picInfo = picInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(int isVoted) {
        this.isVoted = isVoted;
    }

    public VoteDetail2(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // The Photo is written together with its class name, so readParcelable below needs a class
        // loader that can load Photo. A null picInfo is written as null and read back as null.
        dest.writeParcelable(this.picInfo, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.isVoted);
    }

    protected VoteDetail2(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.picInfo = in.readParcelable(Photo.class.getClassLoader());
        this.count = in.readInt();
        this.isVoted = in.readInt();
    }

    public static final Creator<VoteDetail2> CREATOR = new Creator<VoteDetail2>() {
        @Override
        public VoteDetail2 createFromParcel(Parcel source) {
            return new VoteDetail2(source);
        }

        @Override
        public VoteDetail2[] newArray(int size) {
            return new VoteDetail2[size];
        }
    };

    /**
     * Object.clone copies each field into a new VoteDetail2, so the copy shares the same Photo
     * instance with the original. A change made to that Photo through one is seen through the
     * other, while the ints and the title reference can be set on each one separately.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
