/*
 * Makes a paged list of AddressItem Parcelable. Five paging counters inherited from
 * BasePageListModel are written as ints, then the data list; the Parcel constructor reads them
 * back in the same sequence.
 */
package cn.britenor.android.jyq.businessModel.address.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class AddressList extends BasePageListModel<AddressItem> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five ints go first and the list last; the Parcel constructor depends on exactly this
        // sequence.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList writes each element's type along with the value, so the reading side needs a
        // class loader for AddressItem.
        dest.writeList(this.data);
    }

    public AddressList() {
    }

    protected AddressList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // The list is created first because readList appends into an existing list, so data is
        // non-null after unparceling even if the list is empty.
        this.data = new ArrayList<AddressItem>();
        in.readList(this.data, AddressItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddressList> CREATOR = new Parcelable.Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        @Override
        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };
}
