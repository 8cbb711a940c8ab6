/*
 * Holds a goods filter selection and lets it travel between Android components as a Parcelable.
 * The selection is a display name, model and category strings, the chosen class menu entries and
 * one chosen circle menu entry. writeToParcel and the protected Parcel constructor must handle the
 * fields in the same order, since the parcel carries no field names.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObjectWithKVObj;

import java.util.List;

public class GoodsAttributesObject implements Parcelable {

    private String displayModelName;
    private String model;
    private String category;


    /**
     * Prints the display name and both selections but leaves out model and category.
     */
    @Override
    public String toString() {
        return "GoodsAttributesObject{" +
                "displayModelName='" + displayModelName + '\'' +
                ", classSelectedList=" + classSelectedList +
                ", circleSelectedObj=" + circleSelectedObj +
                '}';
    }

    public String getDisplayModelName() {
        return displayModelName;
    }

    public void setDisplayModelName(String displayModelName) {
        this.displayModelName = displayModelName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<MenuObjectWithKVObj> getClassSelectedList() {
        return classSelectedList;
    }

    public void setClassSelectedList(List<MenuObjectWithKVObj> classSelectedList) {
        this.classSelectedList = classSelectedList;
    }

    public MenuObject getCircleSelectedObj() {
        return circleSelectedObj;
    }

    public void setCircleSelectedObj(MenuObject circleSelectedObj) {
        this.circleSelectedObj = circleSelectedObj;
    }

    /**
     * These selection fields are declared after the accessors, but they are still in the parcel,
     * in fourth and fifth place.
     */
    private List<MenuObjectWithKVObj> classSelectedList;
    private MenuObject circleSelectedObj;


    public GoodsAttributesObject() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayModelName);
        dest.writeString(this.model);
        dest.writeString(this.category);
        // A null list is written as a marker and comes back null. Otherwise the entries are
        // rebuilt through MenuObjectWithKVObj.CREATOR when read.
        dest.writeTypedList(this.classSelectedList);
        // The circle entry is written together with its class name, so readParcelable needs a
        // class loader that can find it. A null entry comes back null.
        dest.writeParcelable(this.circleSelectedObj, flags);
    }

    protected GoodsAttributesObject(Parcel in) {
        this.displayModelName = in.readString();
        this.model = in.readString();
        this.category = in.readString();
        this.classSelectedList = in.createTypedArrayList(MenuObjectWithKVObj.CREATOR);
        this.circleSelectedObj = in.readParcelable(MenuObject.class.getClassLoader());
    }

    public static final Creator<GoodsAttributesObject> CREATOR = new Creator<GoodsAttributesObject>() {
        @Override
        public GoodsAttributesObject createFromParcel(Parcel source) {
            return new GoodsAttributesObject(source);
        }

        @Override
        public GoodsAttributesObject[] newArray(int size) {
            return new GoodsAttributesObject[size];
        }
    };
}
