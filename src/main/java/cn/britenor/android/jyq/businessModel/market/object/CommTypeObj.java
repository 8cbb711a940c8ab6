/*
 * A product type with its id, Chinese name and sub-types that can move as a Parcelable or through
 * Java serialisation. The sub-type list is written and read as a typed list using
 * CommTypeSubObj.CREATOR.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 商品类型及其子类型
 */
public class CommTypeObj implements Parcelable, Serializable {

    private int id;
    private String chineseName;//中文名
    private List<CommTypeSubObj> subList;//子类型

    public int getId() {
        return id;
    }

    public String getChineseName() {
        return chineseName;
    }

    public List<CommTypeSubObj> getSubList() {
        return subList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.chineseName);
        // writeTypedList accepts null, and createTypedArrayList then returns null, so a missing
        // sub-list stays null across the parcel.
        dest.writeTypedList(this.subList);
    }

    public CommTypeObj() {
    }

    protected CommTypeObj(Parcel in) {
        this.id = in.readInt();
        this.chineseName = in.readString();
        // The list must be read third, after the id and the name, to mirror the write order.
        this.subList = in.createTypedArrayList(CommTypeSubObj.CREATOR);
    }

    public static final Parcelable.Creator<CommTypeObj> CREATOR = new Parcelable.Creator<CommTypeObj>() {
        @Override
        public CommTypeObj createFromParcel(Parcel source) {
            return new CommTypeObj(source);
        }

        @Override
        public CommTypeObj[] newArray(int size) {
            return new CommTypeObj[size];
        }
    };
}
