/*
 * Makes a paged list of CommodityListItem from BasePageListModel Parcelable. Each getter and
 * setter override only forwards to the superclass, so the only added behaviour is the Parcel code.
 * writeToParcel writes the five paging ints and then the data list, and the Parcel constructor
 * reads them back in the same order.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.response.base.BasePageListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:商品分页列表对象
 */
public class ShopDetailPage extends BasePageListModel<CommodityListItem> implements Parcelable{
    /**
     * Forwards to BasePageListModel unchanged, as do all the accessor overrides below.
     */
    @Override
    public void setData(List<CommodityListItem> data) {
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
    public List<CommodityListItem> getData() {
        return super.getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the superclass fields directly, so they must stay visible to this subclass. The
        // order is currentPage, pageSize, startNum, totalNum, totalPage.
        dest.writeInt(this.currentPage);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.startNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.totalPage);
        // writeList tags each element with its type, storing a Parcelable item with its class
        // name. That differs from the writeTypedList used in the other classes, so the reading
        // side uses readList with a class loader rather than a CREATOR.
        dest.writeList(this.data);
    }

    public ShopDetailPage() {
    }

    protected ShopDetailPage(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // readList appends into an existing list rather than creating one, so data must be a new
        // list first.
        this.data = new ArrayList<CommodityListItem>();
        // CommodityListItem's class loader lets readList resolve the class name stored with each
        // element.
        in.readList(this.data, CommodityListItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopDetailPage> CREATOR = new Parcelable.Creator<ShopDetailPage>() {
        @Override
        public ShopDetailPage createFromParcel(Parcel source) {
            return new ShopDetailPage(source);
        }

        @Override
        public ShopDetailPage[] newArray(int size) {
            return new ShopDetailPage[size];
        }
    };
}
