/*
 * A page of Treasure items with paging counters from BasePageListModel, made Parcelable.
 * writeToParcel sends the five counters and then the list, and the Parcel constructor reads them
 * back in that same order.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.Treasure;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class TreasureListObject extends BasePageListModel<Treasure> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The counter order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public TreasureListObject() {
    }

    protected TreasureListObject(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A fresh list is needed because readList appends into it; Treasure's class loader lets
        // each stored element be recreated.
        this.data = new ArrayList<Treasure>();
        in.readList(this.data, Treasure.class.getClassLoader());
    }

    public static final Parcelable.Creator<TreasureListObject> CREATOR = new Parcelable.Creator<TreasureListObject>() {
        @Override
        public TreasureListObject createFromParcel(Parcel source) {
            return new TreasureListObject(source);
        }

        @Override
        public TreasureListObject[] newArray(int size) {
            return new TreasureListObject[size];
        }
    };
}
