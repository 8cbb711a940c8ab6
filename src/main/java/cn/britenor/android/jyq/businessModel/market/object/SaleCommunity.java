/*
 * Holds two lists of MenuObject, one for other cities and one for recent entries, and carries them
 * in a Parcel as typed lists. Both lists are rebuilt through MenuObject.CREATOR: others first,
 * then recent.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class SaleCommunity implements Parcelable {
    private List<MenuObject> others;//其他城市
    private List<MenuObject> recent;//最近

    /**
     * The only constructor this class declares; it reads both lists back in the order
     * writeToParcel writes them.
     */
    protected SaleCommunity(Parcel in) {
        this.others = in.createTypedArrayList(MenuObject.CREATOR);
        this.recent = in.createTypedArrayList(MenuObject.CREATOR);
    }

    public static final Creator<SaleCommunity> CREATOR = new Creator<SaleCommunity>() {
        @Override
        public SaleCommunity createFromParcel(Parcel in) {
            return new SaleCommunity(in);
        }

        @Override
        public SaleCommunity[] newArray(int size) {
            return new SaleCommunity[size];
        }
    };

    public List<MenuObject> getOthers() {
        return others;
    }

    public void setOthers(List<MenuObject> others) {
        this.others = others;
    }

    public List<MenuObject> getRecent() {
        return recent;
    }

    public void setRecent(List<MenuObject> recent) {
        this.recent = recent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists have the same element type, so reversing the order here without doing the
        // same in the constructor would swap others and recent without any error.
        dest.writeTypedList(this.others);
        dest.writeTypedList(this.recent);
    }

}
