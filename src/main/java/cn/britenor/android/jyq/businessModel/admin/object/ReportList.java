/*
 * Generic, parcelable paged list of ReportListItem<T>. The five paging ints are written first and
 * then the list, and the Parcel constructor reads them back in that same order.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

/**
 * @描述：投诉列表
 */

public class ReportList<T> extends BasePageListModel<ReportListItem<T>> implements Parcelable {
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

    public ReportList() {
    }

    /**
     * Unchecked because readList fills the list with objects whose generic type the parcel does
     * not record.
     */
    @SuppressWarnings("unchecked")
    protected ReportList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        this.data = new ArrayList<>();
        in.readList(this.data, ReportListItem.class.getClassLoader());
    }

    /**
     * A static field cannot refer to T, so the creator is declared over the raw type. Callers must
     * cast the result to the item type they expect.
     */
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ReportList> CREATOR = new Parcelable.Creator<ReportList>() {
        @Override
        public ReportList createFromParcel(Parcel source) {
            return new ReportList(source);
        }

        @Override
        public ReportList[] newArray(int size) {
            return new ReportList[size];
        }
    };
}
