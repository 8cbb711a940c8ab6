/*
 * Attaches each view field of a SoldListAdapter ViewHolder to its view in a sold-item row, and
 * clears those fields again on unbind. bind looks up each id in the row with findRequiredView,
 * which fails with the given description if the view is absent. It then casts the view to the
 * field's declared type through castView and assigns it. The description strings repeat the field
 * names, so a missing or mistyped view names the field it was meant for. unbind nulls every field
 * that bind set, so the holder stops referring to the row's views.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SoldListAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.adapter.SoldListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Twelve ids are handled with the same two steps: look the view up in source, then cast and
   * store it. source is the item view that the holder's constructor passes to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_state, "field 'tvItemState'");
    target.tvItemState = finder.castView(view, R.id.tv_item_state, "field 'tvItemState'");
    view = finder.findRequiredView(source, R.id.iv_sold_item_pic, "field 'ivSoldItemPic'");
    target.ivSoldItemPic = finder.castView(view, R.id.iv_sold_item_pic, "field 'ivSoldItemPic'");
    view = finder.findRequiredView(source, R.id.tv_sold_item_title, "field 'tvSoldItemTitle'");
    target.tvSoldItemTitle = finder.castView(view, R.id.tv_sold_item_title, "field 'tvSoldItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.iv_flaw_tag, "field 'ivFlawTag'");
    target.ivFlawTag = finder.castView(view, R.id.iv_flaw_tag, "field 'ivFlawTag'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'");
    target.tvReload = finder.castView(view, R.id.tv_reload, "field 'tvReload'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    // The layout field keeps its underscored name here, and the description string matches it
    // exactly.
    view = finder.findRequiredView(source, R.id.rl_commodity_item, "field 'rl_commodity_item'");
    target.rl_commodity_item = finder.castView(view, R.id.rl_commodity_item, "field 'rl_commodity_item'");
  }

  /**
   * This must mirror bind: a field added there needs a matching null here, or the holder keeps
   * that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvItemState = null;
    target.ivSoldItemPic = null;
    target.tvSoldItemTitle = null;
    target.tvStock = null;
    target.ivFlawTag = null;
    target.tvPostage = null;
    target.tvPrice = null;
    target.tvDelete = null;
    target.tvReload = null;
    target.tvEdit = null;
    target.tvWithdraw = null;
    target.rl_commodity_item = null;
  }
}
