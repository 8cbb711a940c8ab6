/*
 * Paged list of Function items that can be carried in a Parcel. The five paging ints are written
 * first and then the item list, and the Parcel constructor reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class FunctionList extends BasePageListModel<Function> implements Parcelable {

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
        // writeList tags each element with its class through writeValue, so the reading side needs
        // a class loader that can resolve the element class.
        dest.writeList(this.data);
    }

    public FunctionList() {
    }

    protected FunctionList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into the list it is given, so an empty list is created first and
        // replaces any list already held.
        this.data = new ArrayList<Function>();
        in.readList(this.data, FeedbackListItem.class.getClassLoader());
    }

    public static final Creator<FunctionList> CREATOR = new Creator<FunctionList>() {
        @Override
        public FunctionList createFromParcel(Parcel source) {
            return new FunctionList(source);
        }

        @Override
        public FunctionList[] newArray(int size) {
            return new FunctionList[size];
        }
    };
}
