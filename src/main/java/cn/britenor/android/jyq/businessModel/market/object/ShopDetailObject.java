/*
 * Carries the shop home page payload: seller info, two product page objects, three product lists,
 * an int indicator and the shop's categories, each with its own products. writeToParcel writes
 * userInfo, page and newPage with writeParcelable, then the supposeLike, hotSale, recommend and
 * category lists as typed lists. The Parcel constructor reads them back in that exact order.
 * Parceling categoryList also writes each ShopCategory's products and serialized CategoryOption,
 * so the whole tree travels in one stream.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description:店铺首页数据对象
 */
public class ShopDetailObject implements Parcelable {
    private UserInfoSimple userInfo;
    private ShopDetailPage page;//等同newPage
    private ShopDetailPage newPage;//新品推荐列表
    private List<CommodityListItem> supposeLikeList;//猜你喜欢
    private List<CommodityListItem> hotSaleList;//人气好货
    private List<CommodityListItem> recommendList;//推荐商品
    private int hasMoreRecList;//是否显示上架加入推荐
    private List<ShopCategory> categoryList;//分类和下面的商品列表

    @Override
    public String toString() {
        // Prints only userInfo and page; newPage, the lists and the indicator are left out of the
        // text.
        return "ShopDetailObject{" +
                "userInfo=" + userInfo +
                ", page=" + page +
                '}';
    }

    public List<CommodityListItem> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<CommodityListItem> recommendList) {
        this.recommendList = recommendList;
    }

    public ShopDetailPage getNewPage() {
        return newPage;
    }

    public void setNewPage(ShopDetailPage newPage) {
        this.newPage = newPage;
    }

    public List<CommodityListItem> getSupposeLikeList() {
        return supposeLikeList;
    }

    public void setSupposeLikeList(List<CommodityListItem> supposeLikeList) {
        this.supposeLikeList = supposeLikeList;
    }

    public List<CommodityListItem> getHotSaleList() {
        return hotSaleList;
    }

    public void setHotSaleList(List<CommodityListItem> hotSaleList) {
        this.hotSaleList = hotSaleList;
    }

    public List<ShopCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ShopCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoSimple userInfo) {
        this.userInfo = userInfo;
    }

    public ShopDetailPage getPage() {
        return page;
    }

    public void setPage(ShopDetailPage page) {
        this.page = page;
    }

    public int getHasMoreRecList() {
        return hasMoreRecList;
    }

    public void setHasMoreRecList(int hasMoreRecList) {
        this.hasMoreRecList = hasMoreRecList;
    }

    public ShopDetailObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its fields, so the reading side
        // needs a class loader that can resolve it.
        dest.writeParcelable(this.userInfo, flags);
        // page and newPage share the ShopDetailPage type, so swapping their order on one side
        // would exchange them silently instead of failing.
        dest.writeParcelable(this.page, flags);
        dest.writeParcelable(this.newPage, flags);
        // The three CommodityListItem lists have the same element type; their order here must
        // match the three createTypedArrayList calls in the constructor exactly.
        dest.writeTypedList(this.supposeLikeList);
        dest.writeTypedList(this.hotSaleList);
        dest.writeTypedList(this.recommendList);
        dest.writeTypedList(this.categoryList);
    }

    protected ShopDetailObject(Parcel in) {
        // Each readParcelable passes the class loader of the expected type so the stored class
        // name can be resolved.
        this.userInfo = in.readParcelable(UserInfoSimple.class.getClassLoader());
        this.page = in.readParcelable(ShopDetailPage.class.getClassLoader());
        this.newPage = in.readParcelable(ShopDetailPage.class.getClassLoader());
        this.supposeLikeList = in.createTypedArrayList(CommodityListItem.CREATOR);
        this.hotSaleList = in.createTypedArrayList(CommodityListItem.CREATOR);
        this.recommendList = in.createTypedArrayList(CommodityListItem.CREATOR);
        // ShopCategory.CREATOR runs ShopCategory's Parcel constructor for each entry, which reads
        // that category's products and its serialized option in turn.
        this.categoryList = in.createTypedArrayList(ShopCategory.CREATOR);
    }

    public static final Parcelable.Creator<ShopDetailObject> CREATOR = new Parcelable.Creator<ShopDetailObject>() {
        @Override
        public ShopDetailObject createFromParcel(Parcel source) {
            return new ShopDetailObject(source);
        }

        @Override
        public ShopDetailObject[] newArray(int size) {
            return new ShopDetailObject[size];
        }
    };
}
