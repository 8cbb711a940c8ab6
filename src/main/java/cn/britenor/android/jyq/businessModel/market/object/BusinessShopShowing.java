/*
 * Describes one block of a shop display (owner uid, type, title, category, commodity items and a
 * category option) and moves it across Android Parcels. writeToParcel and the Parcel constructor
 * handle the six fields in the same order. The commodity list travels as a typed list and
 * categoryOption as a Serializable.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusinessShopShowing implements Parcelable {
    private int uid;
    private int type;
    /**
     * These are the values meant for type, but setType and unparcelling store any int without
     * checking it against them.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_YOU_LIKE = 2;
    public static final int TYPE_HOT = 3;
    public static final int TYPE_CATEGORY = 4;
    public static final int TYPE_RECOM = 5;

    private String title;
    private int categoryId;
    private List<CommodityListItem> commodityListItemList;
    private CategoryOption categoryOption;

    @Override
    public String toString() {
        return "BusinessShopShowing{" +
                "uid=" + uid +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", categoryId=" + categoryId +
                ", commodityListItemList=" + commodityListItemList +
                ", categoryOption=" + categoryOption +
                '}';
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CommodityListItem> getCommodityListItemList() {
        return commodityListItemList;
    }

    public void setCommodityListItemList(List<CommodityListItem> commodityListItemList) {
        this.commodityListItemList = commodityListItemList;
    }

    public BusinessShopShowing() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(uid);
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeInt(categoryId);
        // writeTypedList writes the items without class names, so the reader must name
        // CommodityListItem.CREATOR.
        parcel.writeTypedList(commodityListItemList);
        // categoryOption is written as a Serializable, so its class must stay serializable for
        // this write to succeed.
        parcel.writeSerializable(categoryOption);
    }

    /**
     * Reads in the same order as writeToParcel, where categoryId sits between title and the list.
     * Moving a field in one method only would corrupt every later read.
     */
    protected BusinessShopShowing(Parcel parcel) {
        uid = parcel.readInt();
        type = parcel.readInt();
        title = parcel.readString();
        categoryId = parcel.readInt();
        commodityListItemList = parcel.createTypedArrayList(CommodityListItem.CREATOR);
        // The cast assumes the Serializable read back is a CategoryOption or null, as
        // writeToParcel writes.
        categoryOption = (CategoryOption) parcel.readSerializable();
    }

    public static final Creator<BusinessShopShowing> CREATOR = new Creator<BusinessShopShowing>() {
        @Override
        public BusinessShopShowing createFromParcel(Parcel parcel) {
            return new BusinessShopShowing(parcel);
        }

        @Override
        public BusinessShopShowing[] newArray(int size) {
            return new BusinessShopShowing[size];
        }
    };
}
