/*
 * A paged list of MenuObject entries, built on BasePageListModel, that is parcelled together with
 * its paging counters. The Parcel constructor reads back exactly what writeToParcel writes.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.ArrayList;

public class BaseAttributeList extends BasePageListModel<MenuObject> implements Parcelable {
    public BaseAttributeList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five paging ints go first and the list goes last. The Parcel constructor reads them
        // in this same order.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList writes each element with writeValue, so each MenuObject must be a value type
        // that Parcel can write.
        dest.writeList(this.data);
    }

    protected BaseAttributeList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // data is replaced with a new ArrayList before readList fills it, because readList appends
        // into the list it is given. Passing MenuObject's class loader lets the elements be
        // rebuilt.
        this.data = new ArrayList<MenuObject>();
        in.readList(this.data, MenuObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<BaseAttributeList> CREATOR = new Parcelable.Creator<BaseAttributeList>() {
        @Override
        public BaseAttributeList createFromParcel(Parcel source) {
            return new BaseAttributeList(source);
        }

        @Override
        public BaseAttributeList[] newArray(int size) {
            return new BaseAttributeList[size];
        }
    };
}
