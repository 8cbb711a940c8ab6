/*
 * Paged list of withdrawal items that can be sent through an Android Parcel. It overrides toString
 * and each paging and data accessor, but every override only calls super, so the behaviour is the
 * base class's. Parceling writes the five paging ints and then the item list, and the Parcel
 * constructor reads them back in that order.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：提现列表
 */

public class WithdrawList extends BasePageListModel<WithdrawListItem> implements Parcelable {
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * This and each override down to setData forward to the same BasePageListModel method with the
     * same argument and add no logic.
     */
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
    public List<WithdrawListItem> getData() {
        return super.getData();
    }

    @Override
    public void setData(List<WithdrawListItem> data) {
        super.setData(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paging fields come first, and their order must match the five readInt calls in the
        // Parcel constructor.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList tags each element with its class through writeValue, so WithdrawListItem must
        // be a type writeValue supports or writing throws.
        dest.writeList(this.data);
    }

    /**
     * No-argument constructor; the paging fields keep whatever defaults BasePageListModel gives
     * them.
     */
    public WithdrawList() {
    }

    protected WithdrawList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into the given list, so a new list is created first. A list written
        // with no items comes back empty and non-null.
        this.data = new ArrayList<WithdrawListItem>();
        in.readList(this.data, WithdrawListItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<WithdrawList> CREATOR = new Parcelable.Creator<WithdrawList>() {
        @Override
        public WithdrawList createFromParcel(Parcel source) {
            return new WithdrawList(source);
        }

        @Override
        public WithdrawList[] newArray(int size) {
            return new WithdrawList[size];
        }
    };
}
