/*
 * Paged list of CollectionItem that can be carried in a Parcel. writeToParcel writes the five
 * paging ints and then the data list, and the Parcel constructor reads them back in that same
 * order. The Parcel constructor is the only one this class declares.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class CollectionList extends BasePageListModel<CollectionItem> implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels keep no field names, so this order must match the reads in the constructor.
        // Swapping two writes would silently swap values such as pageSize and startNum.
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        dest.writeList(data);
    }

    public static final Creator<CollectionList> CREATOR = new Creator<CollectionList>() {
        @Override
        public CollectionList createFromParcel(Parcel in) {
            return new CollectionList(in);
        }

        @Override
        public CollectionList[] newArray(int size) {
            return new CollectionList[size];
        }
    };

    protected CollectionList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // data is recreated before readList fills it. CollectionItem's class loader is used to
        // rebuild each element.
        data = new ArrayList<>();
        in.readList(data, CollectionItem.class.getClassLoader());
    }
}
