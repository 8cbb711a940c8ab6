/*
 * Holds two lists of area-code entries, a flat list of hot entries and a list of letter-headed
 * groups, and moves them through an Android Parcel. Each list is written with writeTypedList and
 * read back with createTypedArrayList and the element type's CREATOR, so the write and read order
 * must stay the same: hot list first, then sorted list.
 */
package cn.britenor.android.jyq.businessModel.authentication.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 非实体对象，是对数据的封装
 */
public class AreaCode implements Parcelable {
    private List<AreaCodeItem> hotList;//热点国家
    private List<AreaCodeSorted> sortedList;//排序好的国家列表

    public List<AreaCodeItem> getHotList() {
        return hotList;
    }

    public void setHotList(List<AreaCodeItem> hotList) {
        this.hotList = hotList;
    }

    public List<AreaCodeSorted> getSortedList() {
        return sortedList;
    }

    public void setSortedList(List<AreaCodeSorted> sortedList) {
        this.sortedList = sortedList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and read back as null, so an unset list stays
        // null after the round trip rather than becoming empty.
        dest.writeTypedList(hotList);
        dest.writeTypedList(sortedList);
    }

    public AreaCode() {
    }

    protected AreaCode(Parcel in) {
        this.hotList = in.createTypedArrayList(AreaCodeItem.CREATOR);
        this.sortedList = in.createTypedArrayList(AreaCodeSorted.CREATOR);
    }

    public static final Creator<AreaCode> CREATOR = new Creator<AreaCode>() {
        @Override
        public AreaCode createFromParcel(Parcel source) {
            return new AreaCode(source);
        }

        @Override
        public AreaCode[] newArray(int size) {
            return new AreaCode[size];
        }
    };
}
