/*
 * Holds one shop category: its title, id, product list and a CategoryOption describing the actions
 * allowed on it. Parceling mixes two mechanisms. The products go as a typed list rebuilt by
 * CommodityListItem.CREATOR, while categoryOption goes through Java serialization, so
 * CategoryOption must be Serializable. The stream order is title, categoryId, productList,
 * categoryOption on both sides.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description:店铺分类数据对象
 */
public class ShopCategory implements Parcelable {
    private String title;
    private int categoryId;
    private List<CommodityListItem> productList;//分类下商品列表
    private CategoryOption categoryOption;//店铺分类可执行的相关操作
    protected ShopCategory(Parcel in) {
        title = in.readString();
        categoryId = in.readInt();
        productList = in.createTypedArrayList(CommodityListItem.CREATOR);
        // readSerializable returns a plain Serializable built by Java deserialization, hence the
        // cast; a null written by writeSerializable comes back as null.
        categoryOption = (CategoryOption) in.readSerializable();
    }

    public static final Creator<ShopCategory> CREATOR = new Creator<ShopCategory>() {
        @Override
        public ShopCategory createFromParcel(Parcel in) {
            return new ShopCategory(in);
        }

        @Override
        public ShopCategory[] newArray(int size) {
            return new ShopCategory[size];
        }
    };

    @Override
    public String toString() {
        // Prints productList through the list's toString, so every product appears in the output.
        return "ShopCategory{" +
                "title='" + title + '\'' +
                ", categoryId=" + categoryId +
                ", productList=" + productList +
                ", categoryOption=" + categoryOption +
                '}';
    }

    public CategoryOption getCategoryOption() {
        return categoryOption;
    }

    public void setCategoryOption(CategoryOption categoryOption) {
        this.categoryOption = categoryOption;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CommodityListItem> getProductList() {
        return productList;
    }

    public void setProductList(List<CommodityListItem> productList) {
        this.productList = productList;
    }

    public ShopCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads: string, int, typed list,
        // serialized object.
        dest.writeString(this.title);
        dest.writeInt(this.categoryId);
        dest.writeTypedList(this.productList);
        dest.writeSerializable(this.categoryOption);
    }
}
