/*
 * Holds one page of OtherOrderItem results and makes it Parcelable. The five paging counters and
 * the data list are inherited from BasePageListModel. writeToParcel writes the counters and then
 * the list, and the Parcel constructor behind CREATOR reads them back in that same order.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class OtherOrderList extends BasePageListModel<OtherOrderItem> implements Parcelable{

    public OtherOrderList() {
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
        // writeList stores each element through writeValue, so on the way back the items are found
        // by their class through the OtherOrderItem class loader.
        dest.writeList(this.data);
    }

    protected OtherOrderList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A new ArrayList is created before readList fills it, so data is never null after
        // unparceling.
        this.data = new ArrayList<OtherOrderItem>();
        in.readList(this.data, OtherOrderItem.class.getClassLoader());
    }

    public static final Creator<OtherOrderList> CREATOR = new Creator<OtherOrderList>() {
        @Override
        public OtherOrderList createFromParcel(Parcel source) {
            return new OtherOrderList(source);
        }

        @Override
        public OtherOrderList[] newArray(int size) {
            return new OtherOrderList[size];
        }
    };
}
