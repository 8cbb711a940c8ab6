/*
 * One page of OrderShopInfo entries plus the inherited paging counters, made Parcelable so a page
 * of refund orders can be flattened into a Parcel and restored.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class RefundList extends BasePageListModel<OrderShopInfo> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // currentPage, pageSize, startNum, totalNum and totalPage are written first, then the
        // list. The constructor below reads them in this same order, so any change must be made on
        // both sides.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    protected RefundList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList fills the list it receives, so a new one is created just before.
        // OrderShopInfo's class loader is used to rebuild each entry.
        this.data = new ArrayList<OrderShopInfo>();
        in.readList(this.data, OrderShopInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to recreate RefundList objects from a Parcel.
     */
    public static final Creator<RefundList> CREATOR = new Creator<RefundList>() {
        public RefundList createFromParcel(Parcel source) {
            return new RefundList(source);
        }

        public RefundList[] newArray(int size) {
            return new RefundList[size];
        }
    };
}
