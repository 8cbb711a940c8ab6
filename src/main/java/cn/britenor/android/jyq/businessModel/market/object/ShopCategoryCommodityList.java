/*
 * Pairs a category title with a CommodityList page of products. The page is parceled with
 * writeParcelable, which stores its class name ahead of its data. readParcelable then uses
 * CommodityList's class loader to resolve that name when rebuilding it.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description:商品分类商品列表数据对象
 */
public class ShopCategoryCommodityList implements Parcelable {
    private String subject;//分类标题
    private CommodityList page;//商品列表分页封装

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public CommodityList getPage() {
        return page;
    }

    public void setPage(CommodityList page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject);
        // Passes the caller's flags through to the nested page. A null page is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.page, flags);
    }

    public ShopCategoryCommodityList() {
    }

    protected ShopCategoryCommodityList(Parcel in) {
        this.subject = in.readString();
        // The subject string is read first because it is written first.
        this.page = in.readParcelable(CommodityList.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopCategoryCommodityList> CREATOR = new Parcelable.Creator<ShopCategoryCommodityList>() {
        @Override
        public ShopCategoryCommodityList createFromParcel(Parcel source) {
            return new ShopCategoryCommodityList(source);
        }

        @Override
        public ShopCategoryCommodityList[] newArray(int size) {
            return new ShopCategoryCommodityList[size];
        }
    };
}
