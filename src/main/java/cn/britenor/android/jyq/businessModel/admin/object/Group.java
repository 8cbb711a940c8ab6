/*
 * Activity group with an id and a title, both Parcelable and Serializable; both fields have only
 * getters.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 活动分组
 */
public class Group implements Parcelable, Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first and title second, the same order the Parcel constructor reads them.
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    public Group() {
    }

    protected Group(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android calls this creator to rebuild groups from a Parcel.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
