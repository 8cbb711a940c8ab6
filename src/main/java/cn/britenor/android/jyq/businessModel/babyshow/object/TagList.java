/*
 * A page of Tag objects built on BasePageListModel and made Parcelable. Every overridden getter
 * and setter only delegates to the base class. The Parcel code reads and writes the inherited
 * paging fields directly, so those fields must stay accessible to this subclass. writeToParcel and
 * the Parcel constructor handle the five counters first and then the data list, in the same order.
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.businessModel.admin.object.WithdrawListItem;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 秀一秀标签
 */

public class TagList extends BasePageListModel<Tag>  implements Parcelable {


    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int getCurrentPage() {
        return super.getCurrentPage();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        super.setCurrentPage(currentPage);
    }

    @Override
    public int getPageSize() {
        return super.getPageSize();
    }

    @Override
    public void setPageSize(int pageSize) {
        super.setPageSize(pageSize);
    }

    @Override
    public int getStartNum() {
        return super.getStartNum();
    }

    @Override
    public void setStartNum(int startNum) {
        super.setStartNum(startNum);
    }

    @Override
    public int getTotalNum() {
        return super.getTotalNum();
    }

    @Override
    public void setTotalNum(int totalNum) {
        super.setTotalNum(totalNum);
    }

    @Override
    public int getTotalPage() {
        return super.getTotalPage();
    }

    @Override
    public void setTotalPage(int totalPage) {
        super.setTotalPage(totalPage);
    }

    @Override
    public List<Tag> getData() {
        return super.getData();
    }

    @Override
    public void setData(List<Tag> data) {
        super.setData(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five counters must be written in exactly the order the Parcel constructor reads
        // them.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList stores each Tag according to its runtime type.
        dest.writeList(this.data);
    }

    public TagList() {
    }

    protected TagList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // data is given a fresh list before readList fills it, so a data list that was null when
        // written comes back empty.
        this.data = new ArrayList<Tag>();
        in.readList(this.data, WithdrawListItem.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild TagList objects and arrays from a Parcel.
     */
    public static final Creator<TagList> CREATOR = new Creator<TagList>() {
        @Override
        public TagList createFromParcel(Parcel source) {
            return new TagList(source);
        }

        @Override
        public TagList[] newArray(int size) {
            return new TagList[size];
        }
    };
}
