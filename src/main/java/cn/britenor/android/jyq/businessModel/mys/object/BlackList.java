/*
 * Holds a paged list of UserInfoSimple entries, with the paging counters inherited from
 * BasePageListModel, and passes it through a Parcel by writing the five counters and then the
 * list.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class BlackList extends BasePageListModel<UserInfoSimple> implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since a parcel stores values
        // by position, not by name.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public BlackList() {
    }

    protected BlackList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // The list is created before readList because readList fills an existing list; the class
        // loader lets the parcel rebuild the UserInfoSimple items.
        this.data = new ArrayList<UserInfoSimple>();
        in.readList(this.data, UserInfoSimple.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlackList> CREATOR = new Parcelable.Creator<BlackList>() {
        @Override
        public BlackList createFromParcel(Parcel source) {
            return new BlackList(source);
        }

        @Override
        public BlackList[] newArray(int size) {
            return new BlackList[size];
        }
    };
}
