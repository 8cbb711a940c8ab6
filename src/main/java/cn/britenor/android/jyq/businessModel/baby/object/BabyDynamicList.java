/*
 * Page of BabyDynamic entries that adds Parcelable support to BasePageListModel. It flattens the
 * inherited paging counters and the data list into a Parcel and rebuilds them in the same order.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class BabyDynamicList extends BasePageListModel<BabyDynamic> implements Parcelable {


    public BabyDynamicList() {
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
        // writeList records each element's class name along with its contents, so the reader needs
        // a class loader that can find BabyDynamic.
        dest.writeList(this.data);
    }

    protected BabyDynamicList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into the list it is given rather than creating one, so data is set to a
        // new empty ArrayList before reading.
        this.data = new ArrayList<BabyDynamic>();
        in.readList(this.data, BabyDynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<BabyDynamicList> CREATOR = new Parcelable.Creator<BabyDynamicList>() {
        @Override
        public BabyDynamicList createFromParcel(Parcel source) {
            return new BabyDynamicList(source);
        }

        @Override
        public BabyDynamicList[] newArray(int size) {
            return new BabyDynamicList[size];
        }
    };
}
