/*
 * Wraps the list of MarketModule entries that make up the market page so the list can travel in a
 * Parcel. The list is written with writeTypedList and rebuilt through MarketModule.CREATOR, so
 * each module must itself be Parcelable.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MarketPageObj implements Parcelable {
    private List<MarketModule> itemList;//模块列表

    public List<MarketModule> getItemList() {
        return itemList;
    }

    public void setItemList(List<MarketModule> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length marker, so createTypedArrayList in the Parcel
        // constructor returns null rather than an empty list.
        dest.writeTypedList(this.itemList);
    }

    public MarketPageObj() {
    }

    protected MarketPageObj(Parcel in) {
        this.itemList = in.createTypedArrayList(MarketModule.CREATOR);
    }

    public static final Parcelable.Creator<MarketPageObj> CREATOR = new Parcelable.Creator<MarketPageObj>() {
        @Override
        public MarketPageObj createFromParcel(Parcel source) {
            return new MarketPageObj(source);
        }

        @Override
        public MarketPageObj[] newArray(int size) {
            return new MarketPageObj[size];
        }
    };

    @Override
    public String toString() {
        // Relies on the list's own toString, which prints each module in turn.
        return "MarketPageObj{" +
                "itemList=" + itemList +
                '}';
    }
}
