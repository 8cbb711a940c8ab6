/*
 * A page of MyBabyNewList items with the paging counters inherited from BasePageListModel, made
 * Parcelable so a page can be passed between Android components. Every overridden getter and
 * setter only calls the superclass. The class adds just the parcel pair: five paging ints followed
 * by the item list, read back in the same order.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手新品列表对象
 */
public class NewBabyList extends BasePageListModel<MyBabyNewList> implements Parcelable{


    public static final Creator<NewBabyList> CREATOR = new Creator<NewBabyList>() {
        @Override
        public NewBabyList createFromParcel(Parcel source) {
            return new NewBabyList(source);
        }

        @Override
        public NewBabyList[] newArray(int size) {
            return new NewBabyList[size];
        }
    };

    /**
     * Each override from here to getData just delegates to BasePageListModel and adds no behavior.
     */
    @Override
    public void setData(List<MyBabyNewList> data) {
        super.setData(data);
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
    public List<MyBabyNewList> getData() {
        return super.getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five counters first and then the list; the Parcel constructor depends on this
     * exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList stores each element with its type, which is why the reader needs a class
        // loader and not a CREATOR.
        dest.writeList(this.data);
    }

    public NewBabyList() {
    }

    protected NewBabyList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is created first; a null
        // data list written as -1 comes back as an empty list, not null.
        this.data = new ArrayList<MyBabyNewList>();
        in.readList(this.data, MyBabyNewList.class.getClassLoader());
    }
}
