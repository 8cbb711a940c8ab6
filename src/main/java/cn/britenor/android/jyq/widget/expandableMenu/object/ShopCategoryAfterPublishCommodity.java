/*
 * Holds a shop's category data as parsed from JSON by Gson: one default Category, a list of recent
 * categories and a full list. Any of the three can be null when the JSON leaves it out. The
 * Parcelable code writes and reads these three fields in the same fixed order so the object can be
 * passed between Android components.
 */
package cn.britenor.android.jyq.widget.expandableMenu.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.widget.editCategoryView.object.Category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//店铺 分类管理的数据
public class ShopCategoryAfterPublishCommodity implements Parcelable {

    /**
     * default is a reserved word in Java, so the field is named default_ and mapped to the JSON
     * key "default" through this annotation.
     */
    @SerializedName("default")
    private Category default_;
    private List<Category> recent;
    private List<Category> list;

    public Category getDefault_() {
        return default_;
    }

    public void setDefault_(Category default_) {
        this.default_ = default_;
    }

    public List<Category> getRecent() {
        return recent;
    }

    public void setRecent(List<Category> recent) {
        this.recent = recent;
    }

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads in the constructor below must follow this exact order: default, then recent, then
        // list.
        dest.writeParcelable(this.default_, flags);
        dest.writeTypedList(this.recent);
        dest.writeTypedList(this.list);
    }

    public ShopCategoryAfterPublishCommodity() {
    }

    protected ShopCategoryAfterPublishCommodity(Parcel in) {
        // Rebuilds the default item through its stored class name; the two typed lists need
        // Category.CREATOR because writeTypedList recorded no type.
        this.default_ = in.readParcelable(Category.class.getClassLoader());
        this.recent = in.createTypedArrayList(Category.CREATOR);
        this.list = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<ShopCategoryAfterPublishCommodity> CREATOR = new Creator<ShopCategoryAfterPublishCommodity>() {
        @Override
        public ShopCategoryAfterPublishCommodity createFromParcel(Parcel source) {
            return new ShopCategoryAfterPublishCommodity(source);
        }

        @Override
        public ShopCategoryAfterPublishCommodity[] newArray(int size) {
            return new ShopCategoryAfterPublishCommodity[size];
        }
    };
}
