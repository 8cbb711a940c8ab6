/*
 * Models one filter item: a name plus display flags and a selected state stored as an int.
 * Equality and hashing use the name alone, so two items with the same name count as the same key.
 * The transient fields are skipped by Java serialization. The parcel form carries every field
 * except id, in a fixed order that the Parcel constructor reads back, so a parcelled copy always
 * has id 0.
 */
package cn.britenor.android.jyq.widget.expandableMenu.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选项对象
 */
public class MenuBase implements Parcelable, java.io.Serializable {
    protected transient int id;
    protected String name;
    protected transient boolean showingSubMenu = false;
    /**
     * Stored as an int rather than a boolean: isSelected() treats only 1 as selected, so 0 or any
     * other value reads as unselected.
     */
    protected int isSelected;
    protected transient boolean isShowMore;

    public MenuBase() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public boolean isShowingSubMenu() {
        return showingSubMenu;
    }

    public void setShowingSubMenu(boolean showingSubMenu) {
        this.showingSubMenu = showingSubMenu;
    }

    public boolean isSelected() {
        return isSelected == 1;
    }

    public void setSelected(boolean selected) {
        isSelected = selected ? 1 : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An item whose name is null equals nothing except itself.
        if (o == null || getName() == null) return false;

        if (!(o instanceof MenuBase)) return false;

        MenuBase that = (MenuBase) o;
        return getName().equals(that.getName());
    }


    @Override
    public int hashCode() {
        // Matches equals by hashing only the name, so the name has to be set before the item goes
        // into a hash-based collection.
        return getName().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay in step with the reads in MenuBase(Parcel); adding a
        // field means changing both.
        dest.writeByte(this.showingSubMenu ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isSelected);
        dest.writeByte(this.isShowMore ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
    }

    protected MenuBase(Parcel in) {
        this.showingSubMenu = in.readByte() != 0;
        this.isSelected = in.readInt();
        this.isShowMore = in.readByte() != 0;
        this.name = in.readString();
    }

    public static final Creator<MenuBase> CREATOR = new Creator<MenuBase>() {
        @Override
        public MenuBase createFromParcel(Parcel source) {
            return new MenuBase(source);
        }

        @Override
        public MenuBase[] newArray(int size) {
            return new MenuBase[size];
        }
    };
}
