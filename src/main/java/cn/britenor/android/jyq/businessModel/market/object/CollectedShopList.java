/*
 * Holds one page of UserInfoSimple entries with the paging counters inherited from
 * BasePageListModel, and lets that page cross an Android Parcel. Every getter and setter override
 * only calls the superclass, so behavior stays that of BasePageListModel. writeToParcel and the
 * Parcel constructor share one layout, five ints then the list, and CREATOR rebuilds instances
 * from it.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

public class CollectedShopList extends BasePageListModel<UserInfoSimple> implements Parcelable {

    public CollectedShopList() {
    }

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
    public List<UserInfoSimple> getData() {
        return super.getData();
    }

    @Override
    public void setData(List<UserInfoSimple> data) {
        super.setData(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The counters are read back by position, so swapping two of these lines on only one side
        // silently swaps their values after a round trip.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList stores each element with writeValue, so every entry must be a type Parcel can
        // write, such as a Parcelable.
        dest.writeList(this.data);
    }

    protected CollectedShopList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into an existing list, hence the new ArrayList first; a null data list,
        // written as -1, comes back here as an empty list.
        this.data = new ArrayList<>();
        in.readList(this.data, UserInfoSimple.class.getClassLoader());
    }

    public static final Parcelable.Creator<CollectedShopList> CREATOR = new Parcelable.Creator<CollectedShopList>() {
        public CollectedShopList createFromParcel(Parcel source) {
            return new CollectedShopList(source);
        }

        public CollectedShopList[] newArray(int size) {
            return new CollectedShopList[size];
        }
    };
}
