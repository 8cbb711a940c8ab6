/*
 * Wraps a list of attribute key/value menu objects and moves it across Android Parcels as a single
 * typed list. writeToParcel writes the list, and the Parcel constructor rebuilds it through
 * MenuObjectWithKVObj.CREATOR.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.widget.tabmenu.object.MenuObjectWithKVObj;

import java.util.List;

public class BasicAttributesObj implements Parcelable {

    @Override
    public String toString() {
        return "BasicAttributesObj{" +
                "optionList=" + optionList +
                '}';
    }

    //修改属性键值对
    private List<MenuObjectWithKVObj> optionList;

    /**
     * Returns and stores the list itself, not a copy.
     */
    public List<MenuObjectWithKVObj> getoptionList() {
        return optionList;
    }

    public void setoptionList(List<MenuObjectWithKVObj> optionList) {
        this.optionList = optionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(optionList);
    }

    public BasicAttributesObj() {
    }

    protected BasicAttributesObj(Parcel parcel) {
        // A null list written by writeTypedList is read back as null.
        optionList = parcel.createTypedArrayList(MenuObjectWithKVObj.CREATOR);
    }

    public static final Creator<BasicAttributesObj> CREATOR = new Creator<BasicAttributesObj>() {
        @Override
        public BasicAttributesObj createFromParcel(Parcel parcel) {
            return new BasicAttributesObj(parcel);
        }

        @Override
        public BasicAttributesObj[] newArray(int size) {
            return new BasicAttributesObj[size];
        }
    };
}
