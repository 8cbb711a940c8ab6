/*
 * Holds three integer counts and one CommodityList page, and carries them across an Android
 * Parcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor must list
 * the same fields in the same order with matching types. CREATOR is the entry point Android uses
 * to rebuild an instance, and it hands straight off to that constructor.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopManagementObj implements Parcelable {

    private int onSaleCount;
    private int awaitingCount;
    private int soldOutCount;

    private CommodityList page;

    @Override
    public String toString() {
        return "ShopManagementObj{" +
                "onSaleCount=" + onSaleCount +
                ", awaitingCount=" + awaitingCount +
                ", soldOutCount=" + soldOutCount +
                ", page=" + page +
                '}';
    }

    public int getOnSaleCount() {
        return onSaleCount;
    }

    public void setOnSaleCount(int onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    public int getAwaitingCount() {
        return awaitingCount;
    }

    public void setAwaitingCount(int awaitingCount) {
        this.awaitingCount = awaitingCount;
    }

    public int getSoldOutCount() {
        return soldOutCount;
    }

    public void setSoldOutCount(int soldOutCount) {
        this.soldOutCount = soldOutCount;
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
        dest.writeInt(this.onSaleCount);
        dest.writeInt(this.awaitingCount);
        dest.writeInt(this.soldOutCount);
        // A null page is written as a null marker, and readParcelable then returns null, so a
        // missing page round-trips as null.
        dest.writeParcelable(this.page, flags);
    }

    public ShopManagementObj() {
    }

    /**
     * Reads back exactly what writeToParcel wrote: three ints in the order onSaleCount,
     * awaitingCount, soldOutCount, then the page. Swapping two of the int reads would give no
     * error but would mix up the counts.
     */
    protected ShopManagementObj(Parcel in) {
        this.onSaleCount = in.readInt();
        this.awaitingCount = in.readInt();
        this.soldOutCount = in.readInt();
        this.page = in.readParcelable(CommodityList.class.getClassLoader());
    }

    public static final Creator<ShopManagementObj> CREATOR = new Creator<ShopManagementObj>() {
        @Override
        public ShopManagementObj createFromParcel(Parcel source) {
            return new ShopManagementObj(source);
        }

        @Override
        public ShopManagementObj[] newArray(int size) {
            return new ShopManagementObj[size];
        }
    };
}
