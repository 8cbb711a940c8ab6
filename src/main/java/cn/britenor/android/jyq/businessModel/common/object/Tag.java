/*
 * Holds one tag: an id, a tag name and a tag string. It can be passed as a Parcelable or
 * serialized.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 标签
 */
public class Tag implements Parcelable, Serializable {

    /**
     * Defaults to 0 when no value has been set or read.
     */
    private int id;
    private String tagName;
    private String tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, tagName and tag in that order, and the Parcel constructor must read them in
        // the same order.
        dest.writeInt(this.id);
        dest.writeString(this.tagName);
        dest.writeString(this.tag);
    }

    public Tag() {
    }

    /**
     * Mirrors writeToParcel: one int, then two strings.
     */
    protected Tag(Parcel in) {
        this.id = in.readInt();
        this.tagName = in.readString();
        this.tag = in.readString();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
