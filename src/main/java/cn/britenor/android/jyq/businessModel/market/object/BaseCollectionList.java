/*
 * Carries one page of collection items between Android components. writeToParcel writes the five
 * paging counters and then the item list. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two sequences must always change together.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class BaseCollectionList extends BasePageListModel<BaseCollectionObject> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(currentPage);
        parcel.writeInt(pageSize);
        parcel.writeInt(startNum);
        parcel.writeInt(totalNum);
        parcel.writeInt(totalPage);
        parcel.writeList(data);
    }

    public BaseCollectionList() {
    }

    protected BaseCollectionList(Parcel parcel) {

        currentPage = parcel.readInt();
        pageSize = parcel.readInt();
        startNum = parcel.readInt();
        totalNum = parcel.readInt();
        totalPage = parcel.readInt();
        // A fresh list is built here because readList only adds into the list it is given. The
        // BaseCollectionObject class loader lets each written item be rebuilt.
        data = new ArrayList<>();
        parcel.readList(data, BaseCollectionObject.class.getClassLoader());
    }
    public static final Creator<BaseCollectionList> CREATOR = new Creator<BaseCollectionList>() {
        @Override
        public BaseCollectionList createFromParcel(Parcel parcel) {
            return new BaseCollectionList(parcel);
        }

        @Override
        public BaseCollectionList[] newArray(int size) {
            return new BaseCollectionList[size];
        }
    };
}
