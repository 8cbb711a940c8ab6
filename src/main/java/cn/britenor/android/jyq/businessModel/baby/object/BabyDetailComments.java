/*
 * Carries one page of comment items together with its paging counters, and lets Android pack the
 * page into a Parcel and rebuild it so it can be passed between components.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;

public class BabyDetailComments extends BasePageListModel<BabyDetailCommentsItem> implements Parcelable {

    public static final Parcelable.Creator<BabyDetailComments> CREATOR = new Parcelable.Creator<BabyDetailComments>() {
        @Override
        public BabyDetailComments createFromParcel(Parcel source) {
            return new BabyDetailComments(source);
        }

        @Override
        public BabyDetailComments[] newArray(int size) {
            return new BabyDetailComments[size];
        }
    };

    public BabyDetailComments() {
    }

    /**
     * Reads the five counters in exactly the order writeToParcel wrote them, then the item list. A
     * fresh ArrayList is created first because readList only appends to the list it is given. This
     * class's loader is used to resolve the class name stored with each item.
     */
    protected BabyDetailComments(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        this.data = new ArrayList<BabyDetailCommentsItem>();
        in.readList(this.data, BabyDetailComments.class.getClassLoader());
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
        dest.writeList(this.data);
    }
}
