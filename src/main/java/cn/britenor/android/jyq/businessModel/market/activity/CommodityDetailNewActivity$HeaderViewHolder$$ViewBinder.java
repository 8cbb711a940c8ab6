/*
 * Binds the view fields of CommodityDetailNewActivity.HeaderViewHolder: the header's text, image,
 * layout and divider views. bind resolves each id under source, requires it to exist, casts it to
 * the field's type and assigns it to target. unbind sets the same thirty-three fields back to
 * null. No click handlers are set here. Every id must be present under source, because a single
 * missing one aborts bind with an exception and leaves the holder partly filled.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is bound to HeaderViewHolder. Fields are assigned directly, so each must be non-private and
 * must accept the view's runtime class.
 */
public class CommodityDetailNewActivity$HeaderViewHolder$$ViewBinder<T extends CommodityDetailNewActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local holds each looked-up view just long enough to cast and store it, and nothing reads
    // it afterward. Pairs can therefore be reordered freely as long as each lookup stays next to
    // its own assignment.
    View view;
    // findRequiredView throws IllegalStateException carrying the quoted field description when
    // source has no view with the id. A view whose class does not fit the field fails when cast.
    view = finder.findRequiredView(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'");
    target.tvCommodityTitle = finder.castView(view, R.id.tv_commodity_title, "field 'tvCommodityTitle'");
    view = finder.findRequiredView(source, R.id.tvTimeToMarket, "field 'tvTimeToMarket'");
    target.tvTimeToMarket = finder.castView(view, R.id.tvTimeToMarket, "field 'tvTimeToMarket'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tvMemberLevel, "field 'tvMemberLevel'");
    target.tvMemberLevel = finder.castView(view, R.id.tvMemberLevel, "field 'tvMemberLevel'");
    view = finder.findRequiredView(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.layoutCommodityInfo, "field 'layoutCommodityInfo'");
    target.layoutCommodityInfo = finder.castView(view, R.id.layoutCommodityInfo, "field 'layoutCommodityInfo'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.tvSellCount, "field 'tvSellCount'");
    target.tvSellCount = finder.castView(view, R.id.tvSellCount, "field 'tvSellCount'");
    view = finder.findRequiredView(source, R.id.tv_commodity_location, "field 'tvCommodityLocation'");
    target.tvCommodityLocation = finder.castView(view, R.id.tv_commodity_location, "field 'tvCommodityLocation'");
    view = finder.findRequiredView(source, R.id.layoutLogistics, "field 'layoutLogistics'");
    target.layoutLogistics = finder.castView(view, R.id.layoutLogistics, "field 'layoutLogistics'");
    view = finder.findRequiredView(source, R.id.lineBelowLogistics, "field 'lineBelowLogistics'");
    // lineBelowLogistics, blueLine1, blueLine2, line3, line4 and lineBelowSelectStyle are plain
    // View fields, so they are stored without castView.
    target.lineBelowLogistics = view;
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
    view = finder.findRequiredView(source, R.id.tvTodayVisit, "field 'tvTodayVisit'");
    target.tvTodayVisit = finder.castView(view, R.id.tvTodayVisit, "field 'tvTodayVisit'");
    view = finder.findRequiredView(source, R.id.tvTotalVisit, "field 'tvTotalVisit'");
    target.tvTotalVisit = finder.castView(view, R.id.tvTotalVisit, "field 'tvTotalVisit'");
    view = finder.findRequiredView(source, R.id.tvFav, "field 'tvFav'");
    target.tvFav = finder.castView(view, R.id.tvFav, "field 'tvFav'");
    view = finder.findRequiredView(source, R.id.layoutBusinessmenInfo, "field 'layoutBusinessmenInfo'");
    target.layoutBusinessmenInfo = finder.castView(view, R.id.layoutBusinessmenInfo, "field 'layoutBusinessmenInfo'");
    view = finder.findRequiredView(source, R.id.tvCommodityDescription, "field 'tvCommodityDescription'");
    target.tvCommodityDescription = finder.castView(view, R.id.tvCommodityDescription, "field 'tvCommodityDescription'");
    view = finder.findRequiredView(source, R.id.blueLine1, "field 'blueLine1'");
    target.blueLine1 = view;
    view = finder.findRequiredView(source, R.id.tvCommodityEvaluation, "field 'tvCommodityEvaluation'");
    target.tvCommodityEvaluation = finder.castView(view, R.id.tvCommodityEvaluation, "field 'tvCommodityEvaluation'");
    view = finder.findRequiredView(source, R.id.blueLine2, "field 'blueLine2'");
    target.blueLine2 = view;
    view = finder.findRequiredView(source, R.id.layoutMenu, "field 'layoutMenu'");
    target.layoutMenu = finder.castView(view, R.id.layoutMenu, "field 'layoutMenu'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.tvRegNumTitle, "field 'tvRegNumTitle'");
    target.tvRegNumTitle = finder.castView(view, R.id.tvRegNumTitle, "field 'tvRegNumTitle'");
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    // The footer binder also binds R.id.layoutTitle. Each binder searches only under the source it
    // is given, so the two holders get separate views whenever the header and footer have separate
    // roots.
    view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.tvNoEvaluation, "field 'tvNoEvaluation'");
    target.tvNoEvaluation = finder.castView(view, R.id.tvNoEvaluation, "field 'tvNoEvaluation'");
    view = finder.findRequiredView(source, R.id.tvSelectStyle, "field 'tvSelectStyle'");
    target.tvSelectStyle = finder.castView(view, R.id.tvSelectStyle, "field 'tvSelectStyle'");
    // Last binding. Adding a view here needs a matching null in unbind, or the holder keeps the
    // reference after unbinding.
    view = finder.findRequiredView(source,R.id.lineBelowSelectStyle,"field 'lineBelowSelectStyle'");
    target.lineBelowSelectStyle = view;
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind assigned, in the same order. After this, any field read before
    // another bind returns null.
    target.tvCommodityTitle = null;
    target.tvTimeToMarket = null;
    target.tvCommodityPrice = null;
    target.tvMemberLevel = null;
    target.tvOriginalPrice = null;
    target.layoutCommodityInfo = null;
    target.tvPostage = null;
    target.tvSellCount = null;
    target.tvCommodityLocation = null;
    target.layoutLogistics = null;
    target.lineBelowLogistics = null;
    target.ivAvatar = null;
    target.ivSex = null;
    target.layoutAvatar = null;
    target.tvName = null;
    target.tvRate = null;
    target.tvTodayVisit = null;
    target.tvTotalVisit = null;
    target.tvFav = null;
    target.layoutBusinessmenInfo = null;
    target.tvCommodityDescription = null;
    target.blueLine1 = null;
    target.tvCommodityEvaluation = null;
    target.blueLine2 = null;
    target.layoutMenu = null;
    target.line3 = null;
    target.tvRegNumTitle = null;
    target.ivExpand = null;
    target.layoutTitle = null;
    target.line4 = null;
    target.tvNoEvaluation = null;
    target.tvSelectStyle = null;
    target.lineBelowSelectStyle = null;
  }
}
