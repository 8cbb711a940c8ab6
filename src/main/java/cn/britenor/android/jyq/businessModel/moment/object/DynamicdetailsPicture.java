/*
 * Carries one picture's id, URL and pixel size so that a comment can be parcelled together with
 * its images. The Parcel constructor and writeToParcel handle int, String, int, int in one fixed
 * order, and CREATOR rebuilds each element.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论里的一张图片：id、地址和宽高。随评论（DynamicLv2CommentItem / ShopLv2CommentItem）
 * 以 writeTypedList 写入 Parcel，靠 CREATOR 读回。
 */
public class DynamicdetailsPicture implements Parcelable {

    private int id;
    private String url;
    private int width;
    private int height;

    public DynamicdetailsPicture() {
    }

    /**
     * Reads by position, so it misreads if writeToParcel changes order; a null url comes back as
     * null.
     */
    protected DynamicdetailsPicture(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Typed-list reads need this field by name; newArray only allocates empty slots.
     */
    public static final Creator<DynamicdetailsPicture> CREATOR = new Creator<DynamicdetailsPicture>() {
        @Override
        public DynamicdetailsPicture createFromParcel(Parcel source) {
            return new DynamicdetailsPicture(source);
        }

        @Override
        public DynamicdetailsPicture[] newArray(int size) {
            return new DynamicdetailsPicture[size];
        }
    };
}
