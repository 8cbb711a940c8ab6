/*
 * Binds the view fields of the track list row holder to views in the given source, and clears them
 * again. bind looks up each id through the Finder, which fails on a missing view and casts the
 * rest to each field's declared type. unbind sets the same seventeen fields back to null. The
 * holder's constructor calls ButterKnife.bind with its item view, which leads to bind, so the
 * fields are filled before the adapter first reads them.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TrackAdapter$CommTypeListVH$$ViewBinder<T extends TrackAdapter.CommTypeListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused: each id is looked up first, then cast and stored, one field at a
    // time.
    View view;
    view = finder.findRequiredView(source, R.id.ivCommodityPic, "field 'ivCommodityPic'");
    target.ivCommodityPic = finder.castView(view, R.id.ivCommodityPic, "field 'ivCommodityPic'");
    view = finder.findRequiredView(source, R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
    target.tvCommodityTitle = finder.castView(view, R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvSeller, "field 'tvSeller'");
    target.tvSeller = finder.castView(view, R.id.tvSeller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'");
    target.ivFlawIcon = finder.castView(view, R.id.ivFlawIcon, "field 'ivFlawIcon'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPostage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tvPostage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'");
    target.ivPostageFree = finder.castView(view, R.id.ivPostageFree, "field 'ivPostageFree'");
    // Here the layout ids use underscores while the fields are camelCase, so the description names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.iv_sellout_tag, "field 'ivSelloutTag'");
    target.ivSelloutTag = finder.castView(view, R.id.iv_sellout_tag, "field 'ivSelloutTag'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.ivAuthSeller, "field 'ivAuthSeller'");
    target.ivAuthSeller = finder.castView(view, R.id.ivAuthSeller, "field 'ivAuthSeller'");
    view = finder.findRequiredView(source, R.id.ivPriceChange, "field 'ivPriceChange'");
    target.ivPriceChange = finder.castView(view, R.id.ivPriceChange, "field 'ivPriceChange'");
    view = finder.findRequiredView(source, R.id.tvChangedPrice, "field 'tvChangedPrice'");
    target.tvChangedPrice = finder.castView(view, R.id.tvChangedPrice, "field 'tvChangedPrice'");
    view = finder.findRequiredView(source, R.id.llPriceChange, "field 'llPriceChange'");
    target.llPriceChange = finder.castView(view, R.id.llPriceChange, "field 'llPriceChange'");
    view = finder.findRequiredView(source, R.id.ivExpire, "field 'ivExpire'");
    target.ivExpire = finder.castView(view, R.id.ivExpire, "field 'ivExpire'");
    // The checkbox is bound like every other view; the adapter only switches its visibility and
    // checked state when binding rows.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.ivCommodityPic = null;
    target.tvCommodityTitle = null;
    target.tvLocation = null;
    target.tvSeller = null;
    target.ivFlawIcon = null;
    target.tvPrice = null;
    target.tvPostage = null;
    target.ivPostageFree = null;
    target.ivMine = null;
    target.ivSelloutTag = null;
    target.rlItem = null;
    target.ivAuthSeller = null;
    target.ivPriceChange = null;
    target.tvChangedPrice = null;
    target.llPriceChange = null;
    target.ivExpire = null;
    target.checkbox = null;
  }
}
