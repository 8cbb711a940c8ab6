/*
 * Paged list of feedback items that can be carried in an Android Parcel. writeToParcel writes the
 * five paging ints and then the item list, the Parcel constructor reads them back in the same
 * order, and CREATOR is the entry point Android uses to rebuild an instance.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class FeedbackList extends BasePageListModel<FeedbackListItem> implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor reads currentPage, pageSize, startNum, totalNum,
        // totalPage, then the list, so any change here must be mirrored there.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        dest.writeList(this.data);
    }

    public FeedbackList() {
    }

    protected FeedbackList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A list must exist before reading because readList appends into the list it is given
        // rather than creating one.
        this.data = new ArrayList<FeedbackListItem>();
        in.readList(this.data, FeedbackListItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedbackList> CREATOR = new Parcelable.Creator<FeedbackList>() {
        @Override
        public FeedbackList createFromParcel(Parcel source) {
            return new FeedbackList(source);
        }

        @Override
        public FeedbackList[] newArray(int size) {
            return new FeedbackList[size];
        }
    };
}
