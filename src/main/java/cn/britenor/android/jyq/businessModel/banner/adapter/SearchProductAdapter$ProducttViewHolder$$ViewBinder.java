/*
 * Connects each view field of a product list row holder to its view in the row layout, and later
 * drops those links. bind runs once per holder, reached through ButterKnife.bind in the holder's
 * constructor, which finds this class by its name. unbind reverses it and leaves every field null.
 * Each assignment names a holder field directly, so the fields here must match the @Bind fields of
 * ProducttViewHolder one for one.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchProductAdapter$ProducttViewHolder$$ViewBinder<T extends SearchProductAdapter.ProducttViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails the whole bind
     * with an error naming the field from the quoted description. This happens at bind time,
     * instead of leaving a null field to fail later in onBindViewHolder. castView reports a view
     * of the wrong class in the same way.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivCommodityPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCommodityPic, "field 'ivCommodityPic'"), R.id.ivCommodityPic, "field 'ivCommodityPic'");
        target.ivFlawIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'"), R.id.ivFlawIcon, "field 'ivFlawIcon'");
        target.tvCommodityTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCommodityTitle, "field 'tvCommodityTitle'"), R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
        target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'"), R.id.tvLocation, "field 'tvLocation'");
        target.tvSeller = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSeller, "field 'tvSeller'"), R.id.tvSeller, "field 'tvSeller'");
        target.ivAuthSeller = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAuthSeller, "field 'ivAuthSeller'"), R.id.ivAuthSeller, "field 'ivAuthSeller'");
        target.tvBidNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBidNumber, "field 'tvBidNumber'"), R.id.tvBidNumber, "field 'tvBidNumber'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.textOrderStateValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textOrderStateValue, "field 'textOrderStateValue'"), R.id.textOrderStateValue, "field 'textOrderStateValue'");
        target.tvPostage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPostage, "field 'tvPostage'"), R.id.tvPostage, "field 'tvPostage'");
        target.ivPostageFree = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'"), R.id.ivPostageFree, "field 'ivPostageFree'");
        // The layout id is snake_case while the field is camelCase; the id, not the field name, is
        // what has to exist in the row layout.
        target.ivMine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'"), R.id.iv_mine, "field 'ivMine'");
        target.ivPriceChange = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPriceChange, "field 'ivPriceChange'"), R.id.ivPriceChange, "field 'ivPriceChange'");
        target.tvChangedPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvChangedPrice, "field 'tvChangedPrice'"), R.id.tvChangedPrice, "field 'tvChangedPrice'");
        target.llPriceChange = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPriceChange, "field 'llPriceChange'"), R.id.llPriceChange, "field 'llPriceChange'");
        target.ivSelloutTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sellout_tag, "field 'ivSelloutTag'"), R.id.iv_sellout_tag, "field 'ivSelloutTag'");
        target.ivExpire = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivExpire, "field 'ivExpire'"), R.id.ivExpire, "field 'ivExpire'");
        // line is declared as a plain View, so no cast check is made and a view of any class with
        // this id is accepted.
        target.line = (View)finder.findRequiredView(source, R.id.line, "field 'line'");
        target.rlItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
    }

    /**
     * Clears every field set by bind, so the holder no longer refers to the row's views; a field
     * read after this returns null.
     */
    @Override
    public void unbind(T target) {
        target.ivCommodityPic = null;
        target.ivFlawIcon = null;
        target.tvCommodityTitle = null;
        target.tvLocation = null;
        target.tvSeller = null;
        target.ivAuthSeller = null;
        target.tvBidNumber = null;
        target.tvPrice = null;
        target.textOrderStateValue = null;
        target.tvPostage = null;
        target.ivPostageFree = null;
        target.ivMine = null;
        target.ivPriceChange = null;
        target.tvChangedPrice = null;
        target.llPriceChange = null;
        target.ivSelloutTag = null;
        target.ivExpire = null;
        target.line = null;
        target.rlItem = null;
    }
}
