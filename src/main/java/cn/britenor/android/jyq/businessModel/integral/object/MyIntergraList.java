/*
 * Holds a page of CircleObject items with their paging counters, and is Parcelable so it can be
 * passed through a Parcel. writeToParcel writes the five counters and then the item list, and the
 * Parcel constructor reads them back in the same order. The two must stay in step, or each value
 * is read into the wrong field.
 */
package cn.britenor.android.jyq.businessModel.integral.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class MyIntergraList extends BasePageListModel<CircleObject> implements Parcelable {

    public MyIntergraList() {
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

    protected MyIntergraList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A new list is created because readList adds into an existing list, and the CircleObject
        // class loader is used to rebuild the items.
        this.data = new ArrayList<>();
        in.readList(this.data, CircleObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyIntergraList> CREATOR = new Parcelable.Creator<MyIntergraList>() {
        @Override
        public MyIntergraList createFromParcel(Parcel source) {
            return new MyIntergraList(source);
        }

        @Override
        public MyIntergraList[] newArray(int size) {
            return new MyIntergraList[size];
        }
    };
}
