/*
 * Holds one page of EvaCommentListItem entries with the paging counters from BasePageListModel. It
 * moves across an Android Parcel in the same layout as the other page lists: five counter ints,
 * then the item list.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class EvaCommentList extends BasePageListModel<EvaCommentListItem> implements Parcelable {
    public EvaCommentList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    protected EvaCommentList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        this.data = new ArrayList<EvaCommentListItem>();
        // readList appends into the fresh ArrayList and loads items with EvaCommentListItem's
        // class loader, rebuilding each through its CREATOR; a null list comes back empty.
        in.readList(this.data, EvaCommentListItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<EvaCommentList> CREATOR = new Parcelable.Creator<EvaCommentList>() {
        public EvaCommentList createFromParcel(Parcel source) {
            return new EvaCommentList(source);
        }

        public EvaCommentList[] newArray(int size) {
            return new EvaCommentList[size];
        }
    };
}
