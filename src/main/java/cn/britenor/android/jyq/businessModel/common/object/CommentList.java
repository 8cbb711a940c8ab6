/*
 * Holds one page of Comment records that can travel in a Parcel. The five inherited paging ints go
 * first, then the comment list, and the Parcel constructor reads them back in that order. CREATOR
 * is the entry point Android uses to rebuild it.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class CommentList extends BasePageListModel<Comment> implements Parcelable {

    public CommentList() {
    }

    protected CommentList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // A fresh list is created before reading; a data list written as null is stored as a -1
        // count, so it comes back here as an empty list, not null.
        data = new ArrayList<>();
        in.readList(data, OrderItem.class.getClassLoader());
    }

    public static final Creator<CommentList> CREATOR = new Creator<CommentList>() {
        @Override
        public CommentList createFromParcel(Parcel in) {
            return new CommentList(in);
        }

        @Override
        public CommentList[] newArray(int size) {
            return new CommentList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(currentPage);
        parcel.writeInt(pageSize);
        parcel.writeInt(startNum);
        parcel.writeInt(totalNum);
        parcel.writeInt(totalPage);
        parcel.writeList(data);

    }
}
