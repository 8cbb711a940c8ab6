/*
 * Wraps one page of Wish items, using the paging counters and data list inherited from
 * BasePageListModel, and flattens it into an Android Parcel for passing between components.
 */
package cn.britenor.android.jyq.businessModel.wishlist.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class WishList extends BasePageListModel<Wish> implements Parcelable {

    public WishList() {
    }

    /**
     * Restores currentPage, pageSize, startNum, totalNum and totalPage in the order writeToParcel
     * wrote them, then the item list.
     */
    protected WishList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        data = new ArrayList<>();
        in.readList(data, OrderItem.class.getClassLoader());
    }

    public static final Creator<WishList> CREATOR = new Creator<WishList>() {
        @Override
        public WishList createFromParcel(Parcel in) {
            return new WishList(in);
        }

        @Override
        public WishList[] newArray(int size) {
            return new WishList[size];
        }
    };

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
        // writeList writes each element with a type tag, so the list may hold mixed types; a null
        // data list is read back as an empty one.
        dest.writeList(data);
    }
}
