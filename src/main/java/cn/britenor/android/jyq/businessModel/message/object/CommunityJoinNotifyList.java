/*
 * Paged list of CommunityJoinNotifyItem that implements Parcelable. It writes the five paging ints
 * and then the data list, and the Parcel constructor reads them back in the same order. The public
 * no-arg constructor builds an instance without a Parcel.
 */
package cn.britenor.android.jyq.businessModel.message.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class CommunityJoinNotifyList extends BasePageListModel<CommunityJoinNotifyItem> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // currentPage, pageSize, startNum, totalNum and totalPage are written in this exact order
        // before the list. The Parcel constructor has to read them in the same sequence.
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(startNum);
        dest.writeInt(totalNum);
        dest.writeInt(totalPage);
        dest.writeList(data);
    }

    public static final Creator<CommunityJoinNotifyList> CREATOR = new Creator<CommunityJoinNotifyList>() {
        @Override
        public CommunityJoinNotifyList createFromParcel(Parcel in) {
            return new CommunityJoinNotifyList(in);
        }

        @Override
        public CommunityJoinNotifyList[] newArray(int size) {
            return new CommunityJoinNotifyList[size];
        }
    };

    /**
     * Public no-arg constructor, for building an instance without a Parcel.
     */
    public CommunityJoinNotifyList() {

    }


    protected CommunityJoinNotifyList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // A fresh list receives the parcel's items, which are rebuilt with
        // CommunityJoinNotifyItem's class loader.
        data = new ArrayList<>();
        in.readList(data, CommunityJoinNotifyItem.class.getClassLoader());
    }
}
