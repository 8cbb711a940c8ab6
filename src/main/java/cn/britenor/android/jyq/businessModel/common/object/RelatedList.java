/*
 * Holds one page of entries of unspecified type that can be parcelled; it extends the raw
 * BasePageListModel, so data holds plain Objects. The only constructor is protected and takes a
 * Parcel, so outside subclasses instances come from CREATOR. That constructor reads the five
 * paging ints and then the list in writeToParcel's order.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class RelatedList extends BasePageListModel implements Parcelable{

    protected RelatedList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        data = new ArrayList<>();
        // getClass() gives the runtime class, so a subclass that calls this constructor supplies
        // its own class loader for the list entries.
        in.readList(data, getClass().getClassLoader());
    }

    public static final Creator<RelatedList> CREATOR = new Creator<RelatedList>() {
        @Override
        public RelatedList createFromParcel(Parcel in) {
            return new RelatedList(in);
        }

        @Override
        public RelatedList[] newArray(int size) {
            return new RelatedList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(currentPage);
        parcel.writeInt(pageSize);
        parcel.writeInt(startNum);
        parcel.writeInt(totalNum);
        parcel.writeInt(totalPage);
        parcel.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
