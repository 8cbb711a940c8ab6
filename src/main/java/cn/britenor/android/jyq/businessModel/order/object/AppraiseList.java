/*
 * Holds a page of appraisal list items that can be passed through a Parcel. The paging fields and
 * the data list are inherited from BasePageListModel.
 */
package cn.britenor.android.jyq.businessModel.order.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class AppraiseList extends BasePageListModel<AppraiseListItem> implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Moving one line on
        // either side misaligns every field after it.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public AppraiseList() {
    }

    protected AppraiseList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList adds into an existing list, so the list must be created first. The item class
        // loader lets the Parcel rebuild the AppraiseListItem entries.
        this.data = new ArrayList<AppraiseListItem>();
        in.readList(this.data, AppraiseListItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppraiseList> CREATOR = new Parcelable.Creator<AppraiseList>() {
        @Override
        public AppraiseList createFromParcel(Parcel source) {
            return new AppraiseList(source);
        }

        @Override
        public AppraiseList[] newArray(int size) {
            return new AppraiseList[size];
        }
    };
}
