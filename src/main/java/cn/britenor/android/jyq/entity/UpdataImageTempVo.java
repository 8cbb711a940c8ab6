/*
 * Image upload record that travels both as a Parcelable and as a Serializable. Setters fill url,
 * width, height, a long size and desc; writeToParcel and the Parcel constructor copy them in one
 * fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package cn.britenor.android.jyq.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 上传图片信息（评价）
 */
public class UpdataImageTempVo implements Parcelable, Serializable {

    private String url;
    private int width;
    private int height;
    private long size;
    private String desc;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public UpdataImageTempVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor exactly. Swapping two writes
        // of the same type would silently swap values, for example width and height, and a type
        // mismatch would corrupt every later read.
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.size);
        dest.writeString(this.desc);
    }

    protected UpdataImageTempVo(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.size = in.readLong();
        this.desc = in.readString();
    }

    /**
     * Inside this class Creator resolves to Parcelable.Creator, inherited through the interface,
     * which shadows the entity class Creator in this package; that entity class is not generic, so
     * it could not take the type argument anyway.
     */
    public static final Creator<UpdataImageTempVo> CREATOR = new Creator<UpdataImageTempVo>() {
        @Override
        public UpdataImageTempVo createFromParcel(Parcel source) {
            return new UpdataImageTempVo(source);
        }

        @Override
        public UpdataImageTempVo[] newArray(int size) {
            return new UpdataImageTempVo[size];
        }
    };
}
