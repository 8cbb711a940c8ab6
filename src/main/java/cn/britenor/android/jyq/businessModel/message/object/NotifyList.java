/*
 * Paged list of NotifyListItem that implements Parcelable. It writes the five paging ints and then
 * the data list, and its only constructor reads them back from a Parcel in that same order.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class NotifyList extends BasePageListModel<NotifyListItem> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order of currentPage, pageSize, startNum, totalNum and totalPage is the parcel
        // layout. The constructor must read the values in the same sequence.
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        dest.writeList(data);
    }

    public static final Creator<NotifyList> CREATOR = new Creator<NotifyList>() {
        @Override
        public NotifyList createFromParcel(Parcel in) {
            return new NotifyList(in);
        }

        @Override
        public NotifyList[] newArray(int size) {
            return new NotifyList[size];
        }
    };

    protected NotifyList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // A fresh list is filled by readList, using NotifyListItem's class loader for the
        // elements.
        data = new ArrayList<>();
        in.readList(data, NotifyListItem.class.getClassLoader());
    }
}
