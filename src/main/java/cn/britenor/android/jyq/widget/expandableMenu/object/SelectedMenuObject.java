/*
 * Bundles one selected MenuObject and a list of selected MenuObjects so they can travel inside a
 * Parcel. Either field may be left null. writeToParcel and the Parcel constructor must handle the
 * two fields in the same order.
 */
package cn.britenor.android.jyq.widget.expandableMenu.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class SelectedMenuObject implements Parcelable {

    private MenuObject selectedMenuItem;
    private List<MenuObject> selectedMenuItemList;

    public MenuObject getSelectedMenuItem() {
        return selectedMenuItem;
    }

    public void setSelectedMenuItem(MenuObject selectedMenuItem) {
        this.selectedMenuItem = selectedMenuItem;
    }

    public List<MenuObject> getSelectedMenuItemList() {
        return selectedMenuItemList;
    }

    public void setSelectedMenuItemList(List<MenuObject> selectedMenuItemList) {
        this.selectedMenuItemList = selectedMenuItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the item's class name along with its data, so a null item
        // survives the round trip. writeTypedList stores no class data, so the reader must supply
        // MenuObject.CREATOR.
        dest.writeParcelable(this.selectedMenuItem, flags);
        dest.writeTypedList(this.selectedMenuItemList);
    }

    public SelectedMenuObject() {
    }

    protected SelectedMenuObject(Parcel in) {
        this.selectedMenuItem = in.readParcelable(MenuObject.class.getClassLoader());
        // A list written as null comes back as null; otherwise this builds a new ArrayList from
        // the parcel.
        this.selectedMenuItemList = in.createTypedArrayList(MenuObject.CREATOR);
    }

    public static final Creator<SelectedMenuObject> CREATOR = new Creator<SelectedMenuObject>() {
        @Override
        public SelectedMenuObject createFromParcel(Parcel source) {
            return new SelectedMenuObject(source);
        }

        @Override
        public SelectedMenuObject[] newArray(int size) {
            return new SelectedMenuObject[size];
        }
    };
}
