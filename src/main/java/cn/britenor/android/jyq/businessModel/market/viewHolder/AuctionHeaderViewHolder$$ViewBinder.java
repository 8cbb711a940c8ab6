/*
 * Copies view references out of the auction detail header layout into the public fields of an
 * AuctionHeaderViewHolder, and clears them again. ButterKnife.bind(this, headerView) in the
 * holder's constructor drives bind, with the inflated header as source. unbind then sets every
 * bound field back to null. Each of the twenty ids is required, so the layout must contain all of
 * them before the holder can be built.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * Generic over T so the same binder also serves subclasses of the holder; ButterKnife locates it
 * through the $$ViewBinder suffix on the holder's class name.
 */
public class AuctionHeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.viewHolder.AuctionHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id under source and assigns it to the matching field of target, reusing the
   * single local view for every lookup. The quoted description is the text ButterKnife puts in its
   * error when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout lacking this id stops binding
    // here and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.textMoney, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.textLocation, "field 'textLocation'");
    target.textLocation = finder.castView(view, R.id.textLocation, "field 'textLocation'");
    view = finder.findRequiredView(source, R.id.infoListLayout, "field 'infoListLayout'");
    target.infoListLayout = finder.castView(view, R.id.infoListLayout, "field 'infoListLayout'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.layoutAvatar, "field 'layoutAvatar'");
    target.layoutAvatar = finder.castView(view, R.id.layoutAvatar, "field 'layoutAvatar'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tvRate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.layoutBusinessmenInfo, "field 'layoutBusinessmenInfo'");
    target.layoutBusinessmenInfo = finder.castView(view, R.id.layoutBusinessmenInfo, "field 'layoutBusinessmenInfo'");
    view = finder.findRequiredView(source, R.id.tvCommodityDescription, "field 'tvCommodityDescription'");
    target.tvCommodityDescription = finder.castView(view, R.id.tvCommodityDescription, "field 'tvCommodityDescription'");
    view = finder.findRequiredView(source, R.id.blueLine1, "field 'blueLine1'");
    // blueLine1, blueLine2 and lineWithLayoutTitle are declared as plain View, so the found view
    // is assigned directly with no castView step.
    target.blueLine1 = view;
    view = finder.findRequiredView(source, R.id.tvCommodityEvaluation, "field 'tvCommodityEvaluation'");
    target.tvCommodityEvaluation = finder.castView(view, R.id.tvCommodityEvaluation, "field 'tvCommodityEvaluation'");
    view = finder.findRequiredView(source, R.id.blueLine2, "field 'blueLine2'");
    target.blueLine2 = view;
    view = finder.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
    target.layoutMenu = finder.castView(view, R.id.layoutMenu, "field 'layoutMenu'");
    view = finder.findRequiredView(source, R.id.tvRegNumTitle, "field 'tvRegNumTitle'");
    target.tvRegNumTitle = finder.castView(view, R.id.tvRegNumTitle, "field 'tvRegNumTitle'");
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tvNoEvaluation, "field 'tvNoEvaluation'");
    target.tvNoEvaluation = finder.castView(view, R.id.tvNoEvaluation, "field 'tvNoEvaluation'");
    view = finder.findRequiredView(source, R.id.lineWithLayoutTitle, "field 'lineWithLayoutTitle'");
    target.lineWithLayoutTitle = view;
  }

  /**
   * Nulls the same twenty fields that bind set, so the holder stops referencing the views; reading
   * any of them afterwards yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textMoney = null;
    target.textLocation = null;
    target.infoListLayout = null;
    target.ivAvatar = null;
    target.ivSex = null;
    target.layoutAvatar = null;
    target.tvName = null;
    target.tvRate = null;
    target.layoutBusinessmenInfo = null;
    target.tvCommodityDescription = null;
    target.blueLine1 = null;
    target.tvCommodityEvaluation = null;
    target.blueLine2 = null;
    target.layoutMenu = null;
    target.tvRegNumTitle = null;
    target.ivExpand = null;
    target.layoutTitle = null;
    target.tvNoEvaluation = null;
    target.lineWithLayoutTitle = null;
  }
}
