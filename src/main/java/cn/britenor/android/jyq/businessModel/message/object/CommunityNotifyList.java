/*
 * Paged list of CommunityNotifyItem that implements Parcelable. It writes currentPage, pageSize,
 * startNum, totalNum and totalPage, then the data list, and the Parcel constructor reads them back
 * in that order. A public no-arg constructor is also available.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

/**
 * 社区消息
 */
public class CommunityNotifyList extends BasePageListModel<CommunityNotifyItem> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five ints followed by the list make up the parcel layout. Reordering them here
        // without matching the constructor would swap paging values.
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        dest.writeList(data);
    }

    public static final Creator<CommunityNotifyList> CREATOR = new Creator<CommunityNotifyList>() {
        @Override
        public CommunityNotifyList createFromParcel(Parcel in) {
            return new CommunityNotifyList(in);
        }

        @Override
        public CommunityNotifyList[] newArray(int size) {
            return new CommunityNotifyList[size];
        }
    };

    /**
     * Public no-arg constructor, for building an instance without a Parcel.
     */
    public CommunityNotifyList() {

    }


    protected CommunityNotifyList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // A fresh list is given to readList, and CommunityNotifyItem's class loader rebuilds each
        // entry.
        data = new ArrayList<>();
        in.readList(data, CommunityNotifyItem.class.getClassLoader());
    }
}
