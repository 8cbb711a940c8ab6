/*
 * A product sub-type with an id and a Chinese name, usable as a Parcelable or through Java
 * serialisation. It is the element type that CommTypeObj parcels through this class's CREATOR.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 商品子类型
 */
public class CommTypeSubObj implements Parcelable, Serializable {

    private int id;
    private String chineseName;//中文名

    public int getId() {
        return id;
    }

    public String getChineseName() {
        return chineseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the name, and the Parcel constructor reads them in the same
        // order, so changing only one side shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.chineseName);
    }

    public CommTypeSubObj() {
    }

    protected CommTypeSubObj(Parcel in) {
        this.id = in.readInt();
        this.chineseName = in.readString();
    }

    public static final Parcelable.Creator<CommTypeSubObj> CREATOR = new Parcelable.Creator<CommTypeSubObj>() {
        @Override
        public CommTypeSubObj createFromParcel(Parcel source) {
            return new CommTypeSubObj(source);
        }

        @Override
        public CommTypeSubObj[] newArray(int size) {
            return new CommTypeSubObj[size];
        }
    };
}
