/*
 * Bundles the content shown beside an item: lists of shows, articles and goods, a stored total for
 * each, three "more" indicators and a title. The Parcel stream holds six ints, then the three
 * lists, then the title, and the Parcel constructor reads them back in that same order. The two
 * Dynamic lists are rebuilt through Dynamic.CREATOR and the goods list through
 * CommodityListItem.CREATOR.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.os.Parcel;
import android.os.Parcelable;

import cn.britenor.android.jyq.entity.Dynamic;

import java.util.List;

public class RelatedInfo implements Parcelable {
    private int moreShow;//秀一秀更多
    private int moreArticle;//种草动态更多
    private int moreGoods;//更多商品相关代表（0 不显示更多）
    /**
     * The totals are set separately from the lists, and nothing in this class ties showCount to
     * showList.size(), or goodsCount and articleCount to their lists.
     */
    private int showCount;//秀一秀总数
    private int goodsCount;//商品总数
    private int articleCount;//种草动态总数
    private List<Dynamic> showList;//相关秀一秀列表
    private List<Dynamic> articleList;//相关种草动态列表
    private List<CommodityListItem> goodsList;//相关商品列表
    private String relatedTitle;//相关标题

    public String getRelatedTitle() {
        return relatedTitle;
    }

    public void setRelatedTitle(String relatedTitle) {
        this.relatedTitle = relatedTitle;
    }

    public int getMoreShow() {
        return moreShow;
    }

    public void setMoreShow(int moreShow) {
        this.moreShow = moreShow;
    }

    public int getMoreArticle() {
        return moreArticle;
    }

    public void setMoreArticle(int moreArticle) {
        this.moreArticle = moreArticle;
    }

    public int getMoreGoods() {
        return moreGoods;
    }

    public void setMoreGoods(int moreGoods) {
        this.moreGoods = moreGoods;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public List<Dynamic> getShowList() {
        return showList;
    }

    public void setShowList(List<Dynamic> showList) {
        this.showList = showList;
    }

    public List<Dynamic> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Dynamic> articleList) {
        this.articleList = articleList;
    }

    public List<CommodityListItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CommodityListItem> goodsList) {
        this.goodsList = goodsList;
    }

    public RelatedInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six ints go in a fixed order: moreShow, moreArticle, moreGoods, showCount,
        // goodsCount, articleCount. The constructor reads them in that order.
        dest.writeInt(this.moreShow);
        dest.writeInt(this.moreArticle);
        dest.writeInt(this.moreGoods);
        dest.writeInt(this.showCount);
        dest.writeInt(this.goodsCount);
        dest.writeInt(this.articleCount);
        // showList and articleList share the Dynamic type, so swapping their order on one side
        // would not fail when read back; the two lists would just change places.
        dest.writeTypedList(this.showList);
        dest.writeTypedList(this.articleList);
        dest.writeTypedList(this.goodsList);
        // The title goes last, after the three lists, so any new field must be added at the same
        // point on both sides.
        dest.writeString(this.relatedTitle);
    }

    /**
     * Mirrors writeToParcel field for field; a list written as null comes back as null.
     */
    protected RelatedInfo(Parcel in) {
        this.moreShow = in.readInt();
        this.moreArticle = in.readInt();
        this.moreGoods = in.readInt();
        this.showCount = in.readInt();
        this.goodsCount = in.readInt();
        this.articleCount = in.readInt();
        this.showList = in.createTypedArrayList(Dynamic.CREATOR);
        this.articleList = in.createTypedArrayList(Dynamic.CREATOR);
        this.goodsList = in.createTypedArrayList(CommodityListItem.CREATOR);
        this.relatedTitle = in.readString();
    }

    public static final Parcelable.Creator<RelatedInfo> CREATOR = new Parcelable.Creator<RelatedInfo>() {
        @Override
        public RelatedInfo createFromParcel(Parcel source) {
            return new RelatedInfo(source);
        }

        @Override
        public RelatedInfo[] newArray(int size) {
            return new RelatedInfo[size];
        }
    };
}
