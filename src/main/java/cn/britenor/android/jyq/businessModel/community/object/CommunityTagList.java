/*
 * A paged list of CommunityTag items, built on BasePageListModel, that can also be parceled. Its
 * overridden getters, setters and toString only call the base class, so paging behavior is
 * unchanged. The real additions are writeToParcel, the Parcel constructor and CREATOR. Five paging
 * ints are written first, then the data list, and the constructor reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityTagList extends BasePageListModel<CommunityTag> implements Parcelable {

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
    public List<CommunityTag> getData() {
        return super.getData();
    }

    @Override
    public void setData(List<CommunityTag> data) {
        super.setData(data);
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
        // writeList stores each element with Parcel.writeValue, so every CommunityTag must be of a
        // type writeValue accepts.
        dest.writeList(this.data);
    }

    public CommunityTagList() {
    }

    protected CommunityTagList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A fresh ArrayList is needed because readList appends into an existing list. A null data
        // list is written as length -1 and reads back as an empty list, not null.
        this.data = new ArrayList<CommunityTag>();
        // The class loader passed here is the one used to create each element while reading.
        in.readList(this.data, CommunityTagList.class.getClassLoader());
    }

    public static final Creator<CommunityTagList> CREATOR = new Creator<CommunityTagList>() {
        @Override
        public CommunityTagList createFromParcel(Parcel source) {
            return new CommunityTagList(source);
        }

        @Override
        public CommunityTagList[] newArray(int size) {
            return new CommunityTagList[size];
        }
    };
}
