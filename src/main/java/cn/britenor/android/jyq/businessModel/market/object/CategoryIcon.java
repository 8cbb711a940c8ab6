/*
 * Holds one node of a category menu tree. Each node has an id, names, a count, a picture and a
 * nested list of child nodes of the same type, filled by Gson from JSON or rebuilt from an Android
 * Parcel. It extends MenuBase, overriding its id and sub-menu accessors and parcelling that
 * class's name and isSelected fields. CREATOR rebuilds each child through the same Parcel
 * constructor, so a whole subtree travels in one Parcel.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryIcon extends MenuBase implements Parcelable {
    private int id;
    private String smallName;
    private int countCatetory;
    private int smallId;
    private Photo lcCatetoryPic;
    /**
     * Gson fills this field from the JSON key lcCatetoryList, so renaming the Java field keeps the
     * mapping, but changing the annotation value breaks it.
     */
    @SerializedName("lcCatetoryList")
    List<CategoryIcon> subList;

    /**
     * 是否正显示直接的子菜单
     **/
    private boolean showingSubMenu = true;

    public CategoryIcon() {

    }

    @Override
    public boolean isShowingSubMenu() {
        return showingSubMenu;
    }

    @Override
    public void setShowingSubMenu(boolean showingSubMenu) {
        this.showingSubMenu = showingSubMenu;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public int getCountCatetory() {
        return countCatetory;
    }

    public void setCountCatetory(int countCatetory) {
        this.countCatetory = countCatetory;
    }

    public int getSmallId() {
        return smallId;
    }

    public void setSmallId(int smallId) {
        this.smallId = smallId;
    }

    public Photo getLcCatetoryPic() {
        return lcCatetoryPic;
    }

    public void setLcCatetoryPic(Photo lcCatetoryPic) {
        this.lcCatetoryPic = lcCatetoryPic;
    }

    public List<CategoryIcon> getSubList() {
        return subList;
    }

    public void setSubList(List<CategoryIcon> subList) {
        this.subList = subList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel format, and the constructor reads the same sequence:
        // id, isSelected, name, smallName, countCatetory, smallId, picture, children.
        dest.writeInt(this.id);
        dest.writeInt(this.isSelected);
        dest.writeString(this.name);
        dest.writeString(this.smallName);
        dest.writeInt(this.countCatetory);
        dest.writeInt(this.smallId);
        dest.writeParcelable(this.lcCatetoryPic, flags);
        dest.writeTypedList(subList);
    }

    /**
     * showingSubMenu is not read here, so an unparceled node always starts with its initializer
     * value true.
     */
    protected CategoryIcon(Parcel in) {
        this.id = in.readInt();
        this.isSelected = in.readInt();
        this.name = in.readString();
        this.smallName = in.readString();
        this.countCatetory = in.readInt();
        this.smallId = in.readInt();
        this.lcCatetoryPic = in.readParcelable(Photo.class.getClassLoader());
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns -1 back into
        // null, so a null child list round-trips as null rather than empty.
        this.subList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<CategoryIcon> CREATOR = new Creator<CategoryIcon>() {
        @Override
        public CategoryIcon createFromParcel(Parcel source) {
            return new CategoryIcon(source);
        }

        @Override
        public CategoryIcon[] newArray(int size) {
            return new CategoryIcon[size];
        }
    };
}
