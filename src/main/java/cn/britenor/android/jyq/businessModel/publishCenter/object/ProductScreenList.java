/*
 * Carries two lists of ProductDate options, one for brands and one for months, and can be passed
 * through an Android Parcel. PublishCenterFragment takes the first entry of each list as its
 * initial filter and hands the whole object to its spinner popup. brandList is always written and
 * read before monthList.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductScreenList implements Parcelable {
    @Override
    public String toString() {
        // String concatenation calls each list's toString, and a null list appears as "null".
        return "ProductScreenList{" +
                "brandList=" + brandList +
                ", monthList=" + monthList +
                '}';
    }

    private List<ProductDate> brandList;
    private List<ProductDate> monthList;

    public List<ProductDate> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<ProductDate> brandList) {
        this.brandList = brandList;
    }

    public List<ProductDate> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<ProductDate> monthList) {
        this.monthList = monthList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the parcel layout: brandList first, then monthList, and the Parcel
        // constructor reads them in that same order.
        dest.writeTypedList(brandList);
        dest.writeTypedList(monthList);
    }

    public ProductScreenList() {
    }

    protected ProductScreenList(Parcel in) {
        // createTypedArrayList uses ProductDate.CREATOR for each element and returns null for a
        // list that was written as null, so callers still need the empty checks the fragment
        // performs.
        brandList = in.createTypedArrayList(ProductDate.CREATOR);
        monthList = in.createTypedArrayList(ProductDate.CREATOR);
    }

    public static final Creator<ProductScreenList> CREATOR = new Creator<ProductScreenList>() {
        @Override
        public ProductScreenList createFromParcel(Parcel in) {
            return new ProductScreenList(in);
        }

        @Override
        public ProductScreenList[] newArray(int size) {
            return new ProductScreenList[size];
        }
    };
}
