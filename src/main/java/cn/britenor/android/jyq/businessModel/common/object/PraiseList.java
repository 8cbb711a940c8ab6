/*
 * Holds one page of PraiseListItem entries that can be parcelled. writeToParcel writes the five
 * inherited paging ints and then the list. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class  PraiseList extends BasePageListModel<PraiseListItem> implements Parcelable {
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

    public PraiseList() {
    }

    protected PraiseList(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        startNum = in.readInt();
        totalNum = in.readInt();
        totalPage = in.readInt();
        // The list is created fresh here, and entries that writeList stored as Parcelables are
        // rebuilt through PraiseListItem's CREATOR.
        data = new ArrayList<>();
        in.readList(data, PraiseList.class.getClassLoader());
    }

    public static final Creator<PraiseList> CREATOR = new Creator<PraiseList>() {
        @Override
        public PraiseList createFromParcel(Parcel in) {
            return new PraiseList(in);
        }

        @Override
        public PraiseList[] newArray(int size) {
            return new PraiseList[size];
        }
    };
}
