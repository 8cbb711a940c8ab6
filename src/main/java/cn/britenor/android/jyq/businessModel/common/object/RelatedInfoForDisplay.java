/*
 * Bundles two titles, a collection id, a category id and a list of items so they can be passed as
 * a Parcelable. The list is written element by element and rebuilt into a new ArrayList on read.
 * collectionId and categoryId default to 0 when unset.
 */
package cn.britenor.android.jyq.businessModel.common.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关列表页要显示的内容：页面标题、列表标题、所属合集和分类，以及已取到的相关动态或商品。
 * T is Dynamic or CommodityListItem; both are Parcelable, so the list goes into the Intent as is.
 */
public class RelatedInfoForDisplay<T> implements Parcelable {

    private String activityTitle;
    private String title;
    private int collectionId;
    private int categoryId;
    private List<T> list;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityTitle);
        dest.writeString(this.title);
        dest.writeInt(this.collectionId);
        dest.writeInt(this.categoryId);
        // writeList writes each element with its type marker, so every element must be a type the
        // Parcel can write, such as a Parcelable, or writing throws.
        dest.writeList(this.list);
    }

    public RelatedInfoForDisplay() {
    }

    @SuppressWarnings("unchecked")
    protected RelatedInfoForDisplay(Parcel in) {
        this.activityTitle = in.readString();
        this.title = in.readString();
        this.collectionId = in.readInt();
        this.categoryId = in.readInt();
        // readList adds to the list it is given, so a fresh ArrayList is needed first. When a null
        // list was written, nothing gets added and the result is an empty list, not null.
        this.list = new ArrayList<>();
        // This class's class loader is used to find the element classes when each item is rebuilt.
        in.readList(this.list, getClass().getClassLoader());
    }

    /**
     * The Creator is declared on the raw type, so an unparceled object carries no element type.
     * The caller must know which type T was when it reads the list.
     */
    public static final Creator<RelatedInfoForDisplay> CREATOR = new Creator<RelatedInfoForDisplay>() {
        @Override
        public RelatedInfoForDisplay createFromParcel(Parcel source) {
            return new RelatedInfoForDisplay(source);
        }

        @Override
        public RelatedInfoForDisplay[] newArray(int size) {
            return new RelatedInfoForDisplay[size];
        }
    };
}
