/*
 * Lets BasePageListModel's paged list of CommunityNotice items cross component boundaries as a
 * Parcelable. The overrides of toString and the paging getters and setters only delegate to the
 * base class. writeToParcel sends currentPage, pageSize, startNum, totalNum and totalPage, then
 * the data list. The Parcel constructor restores them in the same order before CREATOR hands the
 * object out.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子消息列表
 *
 * @see cn.britenor.android.jyq.response.base.BasePageListModel
 */
public class CommunutyNoticeList extends BasePageListModel<CommunityNotice>  implements Parcelable {



    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * These overrides only delegate, so any paging logic lives in BasePageListModel.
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
    public List<CommunityNotice> getData() {
        return super.getData();
    }

    @Override
    public void setData(List<CommunityNotice> data) {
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
        // Each CommunityNotice goes through Parcel.writeValue. Because it is Parcelable, it is
        // written with its class name and its own writeToParcel.
        dest.writeList(this.data);
    }

    public CommunutyNoticeList() {
    }

    protected CommunutyNoticeList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends, so it needs a new empty list. A null list written as length -1 comes
        // back empty rather than null.
        this.data = new ArrayList<CommunityNotice>();
        // CommunityNotice's class loader is used to find the element class named in the parcel and
        // its CREATOR.
        in.readList(this.data, CommunityNotice.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommunutyNoticeList> CREATOR = new Parcelable.Creator<CommunutyNoticeList>() {
        @Override
        public CommunutyNoticeList createFromParcel(Parcel source) {
            return new CommunutyNoticeList(source);
        }

        @Override
        public CommunutyNoticeList[] newArray(int size) {
            return new CommunutyNoticeList[size];
        }
    };
}
