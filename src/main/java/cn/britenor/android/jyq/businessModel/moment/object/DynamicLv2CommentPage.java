/*
 * Holds one page of Comment entries, together with the paging counters inherited from
 * BasePageListModel, and carries them through a Parcel the same way as the other page models in
 * this package.
 */
package cn.britenor.android.jyq.businessModel.moment.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class DynamicLv2CommentPage extends BasePageListModel<Comment> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the five paging ints in a fixed order, then the list. The Parcel constructor
        // reads them back in that same order.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList writes each element through writeValue with a type tag, so every Comment in
        // data must be a type Parcel can write, such as a Parcelable.
        dest.writeList(this.data);
    }

    public DynamicLv2CommentPage() {
    }

    protected DynamicLv2CommentPage(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        this.data = new ArrayList<Comment>();
        // readList appends into the fresh empty list, resolving element classes through
        // DynamicdetailsCommentsItem's class loader.
        in.readList(this.data, DynamicdetailsCommentsItem.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild pages and page arrays from a Parcel.
     */
    public static final Creator<DynamicLv2CommentPage> CREATOR = new Creator<DynamicLv2CommentPage>() {
        public DynamicLv2CommentPage createFromParcel(Parcel source) {
            return new DynamicLv2CommentPage(source);
        }

        public DynamicLv2CommentPage[] newArray(int size) {
            return new DynamicLv2CommentPage[size];
        }
    };
}
