/*
 * Holds one page of ModelShop results with its paging counters. Unlike ModelShopComments, it
 * declares its own counters, exposes them without setters, and parcels data as a typed list, so no
 * class loader is needed on read. writeToParcel and the Parcel constructor share a fixed order:
 * five ints, then the list.
 */
package cn.britenor.android.jyq.businessModel.modelShop.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelShopList implements Parcelable {
    /**
     * These counters have no setters, so within this class they change only in the Parcel
     * constructor.
     */
    private int currentPage;
    private int pageSize;
    private int startNum;
    private int totalNum;
    private int totalPage;
    private List<ModelShop> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStartNum() {
        return startNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ModelShop> getData() {
        return data;
    }

    public void setData(List<ModelShop> data) {
        this.data = data;
    }

    public ModelShopList() {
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
        // writeTypedList does not record the element class, which is why the read side names
        // ModelShop.CREATOR explicitly.
        dest.writeTypedList(this.data);
    }

    protected ModelShopList(Parcel in) {
        this.currentPage = in.readInt();
        this.pageSize = in.readInt();
        this.startNum = in.readInt();
        this.totalNum = in.readInt();
        this.totalPage = in.readInt();
        // A null data list round-trips as null, unlike ModelShopComments, where data is always
        // rebuilt as a list.
        this.data = in.createTypedArrayList(ModelShop.CREATOR);
    }

    public static final Parcelable.Creator<ModelShopList> CREATOR = new Parcelable.Creator<ModelShopList>() {
        @Override
        public ModelShopList createFromParcel(Parcel source) {
            return new ModelShopList(source);
        }

        @Override
        public ModelShopList[] newArray(int size) {
            return new ModelShopList[size];
        }
    };
}
