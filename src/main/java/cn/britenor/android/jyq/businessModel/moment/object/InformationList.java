/*
 * Parcels one page of InformationObject results: the five paging numbers go first as ints, then
 * the data list, and the Parcel constructor reads them back in the same order.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class InformationList extends BasePageListModel<InformationObject> implements Parcelable {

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
        // writeList stores each element together with its type information rather than in a typed
        // layout, so every InformationObject must be a kind of value Parcel can write, such as a
        // Parcelable.
        dest.writeList(this.data);
    }

    public InformationList() {
    }

    protected InformationList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A fresh ArrayList is made because readList fills an existing list instead of returning
        // one; the class loader of InformationObject lets Parcel find the element class while
        // rebuilding.
        this.data = new ArrayList<InformationObject>();
        in.readList(this.data, InformationObject.class.getClassLoader());
    }

    public static final Parcelable.Creator<InformationList> CREATOR = new Parcelable.Creator<InformationList>() {
        @Override
        public InformationList createFromParcel(Parcel source) {
            return new InformationList(source);
        }

        @Override
        public InformationList[] newArray(int size) {
            return new InformationList[size];
        }
    };
}
