/*
 * Holds one page of Visitor entries together with paging counters inherited from
 * BasePageListModel. It is made Parcelable by writing the five counters and then the list, and the
 * Parcel constructor reads them back in the same order.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class VisitorList extends BasePageListModel<Visitor> implements Parcelable {

    public VisitorList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList tags each element with its type; a null list is written as -1, which readList
        // then leaves as an empty list.
        dest.writeList(this.data);
    }

    /**
     * A fresh ArrayList is created before readList fills it, so data is not null after
     * unparcelling; Visitor's class loader lets readList resolve the elements.
     */
    protected VisitorList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        this.data = new ArrayList<Visitor>();
        in.readList(this.data, Visitor.class.getClassLoader());
    }

    /**
     * Factory Android uses to rebuild VisitorList instances from a parcel and to allocate arrays
     * of them.
     */
    public static final Creator<VisitorList> CREATOR = new Creator<VisitorList>() {
        @Override
        public VisitorList createFromParcel(Parcel source) {
            return new VisitorList(source);
        }

        @Override
        public VisitorList[] newArray(int size) {
            return new VisitorList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
