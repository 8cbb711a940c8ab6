/*
 * Paged list of CommentNotifyItem that implements Parcelable. It writes currentPage, pageSize,
 * startNum, totalNum and totalPage, then the data list, and the Parcel constructor reads them back
 * in exactly that order.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class CommentNotify extends BasePageListModel<CommentNotifyItem> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five ints followed by the list make up the parcel layout. Any change here needs
        // the same change in the Parcel constructor.
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        dest.writeList(data);
    }

    public static final Creator<CommentNotify> CREATOR = new Creator<CommentNotify>() {
        @Override
        public CommentNotify createFromParcel(Parcel in) {
            return new CommentNotify(in);
        }

        @Override
        public CommentNotify[] newArray(int size) {
            return new CommentNotify[size];
        }
    };

    /**
     * Public no-arg constructor, for building an instance without a Parcel.
     */
    public CommentNotify() {

    }


    protected CommentNotify(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // A fresh list is handed to readList, which adds the parcel's items into it using
        // CommentNotifyItem's class loader.
        data = new ArrayList<>();
        in.readList(data, CommentNotifyItem.class.getClassLoader());
    }
}
