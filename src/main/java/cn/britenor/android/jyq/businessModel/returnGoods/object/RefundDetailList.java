/*
 * One page of RefundDetails items plus the inherited paging counters, made Parcelable so a whole
 * page can be written to a Parcel and rebuilt from it.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class RefundDetailList extends BasePageListModel<RefundDetails> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five paging ints and then the list go out in a fixed order that the Parcel
        // constructor reads back one for one; reordering only one side shifts every later value.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    protected RefundDetailList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A fresh list is made first because readList adds into the list it is given, and the
        // class loader lets it rebuild RefundDetails items.
        this.data = new ArrayList<RefundDetails>();
        in.readList(this.data, RefundDetails.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<RefundDetailList> CREATOR = new Creator<RefundDetailList>() {
        public RefundDetailList createFromParcel(Parcel source) {
            return new RefundDetailList(source);
        }

        public RefundDetailList[] newArray(int size) {
            return new RefundDetailList[size];
        }
    };
}
