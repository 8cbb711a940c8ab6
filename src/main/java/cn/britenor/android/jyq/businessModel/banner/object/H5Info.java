/*
 * Title and picture of a custom H5 link page, passable as a Parcel or through Java serialization.
 */
package cn.britenor.android.jyq.businessModel.banner.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

/**
 * 自定义链接的H5页面信息
 */
public class H5Info implements Parcelable, Serializable {

    private String title;
    private Photo pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Photo getPic() {
        return pic;
    }

    public void setPic(Photo pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title first, then picture, and the Parcel constructor reads in the same order; a null
        // picture is written as a null marker and read back as null.
        dest.writeString(this.title);
        dest.writeParcelable(this.pic, flags);
    }

    public H5Info() {
    }

    protected H5Info(Parcel in) {
        this.title = in.readString();
        // Photo's class loader lets readParcelable find Photo's CREATOR.
        this.pic = in.readParcelable(Photo.class.getClassLoader());
    }

    public static final Creator<H5Info> CREATOR = new Creator<H5Info>() {
        @Override
        public H5Info createFromParcel(Parcel source) {
            return new H5Info(source);
        }

        @Override
        public H5Info[] newArray(int size) {
            return new H5Info[size];
        }
    };
}
