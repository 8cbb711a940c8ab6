/*
 * Holds one filter option, which can nest sub-options of the same type, and makes it Parcelable so
 * option trees can cross Android component boundaries. The parent's fields are written first, then
 * the id, the two prices and the sub-list. The Parcel constructor reads them back in the same
 * order, and CREATOR builds instances and arrays from it. A change to either method must be
 * matched in the other or the fields will shift.
 */
package cn.britenor.android.jyq.widget.commodityfillter.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.List;

/**
 * One option of a commodity filter: a target with its id, an optional price range and optional
 * sub options. Name and selection come from MenuBase.
 */
public class SelectTarget extends MenuBase implements Parcelable {
    private int targetId;
    private double startPrice;
    private double endPrice;
    /**
     * Sub-options, each of which may carry its own sub-options, making a tree. It may be null, and
     * a null list comes back null from a parcel.
     */
    private List<SelectTarget> subList;

    public SelectTarget() {
    }

    public int getTargetId() {
        return targetId;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(double endPrice) {
        this.endPrice = endPrice;
    }

    public List<SelectTarget> getSubList() {
        return subList;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The MenuBase fields go first, matching the super(in) call that reads first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.targetId);
        dest.writeDouble(this.startPrice);
        dest.writeDouble(this.endPrice);
        // Writes each child with its own writeToParcel, so the whole subtree is flattened
        // depth-first.
        dest.writeTypedList(this.subList);
    }

    protected SelectTarget(Parcel in) {
        super(in);
        this.targetId = in.readInt();
        this.startPrice = in.readDouble();
        this.endPrice = in.readDouble();
        // Rebuilds the children through CREATOR, which in turn calls this constructor for each of
        // them.
        this.subList = in.createTypedArrayList(SelectTarget.CREATOR);
    }

    public static final Creator<SelectTarget> CREATOR = new Creator<SelectTarget>() {
        @Override
        public SelectTarget createFromParcel(Parcel source) {
            return new SelectTarget(source);
        }

        @Override
        public SelectTarget[] newArray(int size) {
            return new SelectTarget[size];
        }
    };
}
