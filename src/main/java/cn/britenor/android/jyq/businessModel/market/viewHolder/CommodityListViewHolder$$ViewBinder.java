/*
 * Connects a CommodityListViewHolder to the views of its inflated row layout through the
 * ButterKnife.ViewBinder contract. bind looks up each id in source, casts the view to the type of
 * the matching field and stores it on the target. unbind sets every one of those fields back to
 * null. Both methods must cover the same fields, so adding or removing a bound view on the holder
 * means changing both lists here.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by CommodityListViewHolder, so the same binder accepts that holder and any subclass
 * of it.
 */
public class CommodityListViewHolder$$ViewBinder<T extends CommodityListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called by ButterKnife.bind(this, itemView) in the holder's constructor, with source being the
   * row's root view. Each pair of lines first requires the view, which throws an exception
   * carrying the field description when the id is absent from source. castView then converts it to
   * the field's declared type, failing with the same description if the view has a different
   * class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the results of the casts reach the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.layout_report_header, "field 'layoutReportHeader'");
    target.layoutReportHeader = finder.castView(view, R.id.layout_report_header, "field 'layoutReportHeader'");
    view = finder.findRequiredView(source, R.id.tvReportTime, "field 'tvReportTime'");
    target.tvReportTime = finder.castView(view, R.id.tvReportTime, "field 'tvReportTime'");
    view = finder.findRequiredView(source, R.id.tvReporterTitle, "field 'tvReporterTitle'");
    target.tvReporterTitle = finder.castView(view, R.id.tvReporterTitle, "field 'tvReporterTitle'");
    view = finder.findRequiredView(source, R.id.tvReporter, "field 'tvReporter'");
    target.tvReporter = finder.castView(view, R.id.tvReporter, "field 'tvReporter'");
    view = finder.findRequiredView(source, R.id.tvReporterReasonTitle, "field 'tvReporterReasonTitle'");
    target.tvReporterReasonTitle = finder.castView(view, R.id.tvReporterReasonTitle, "field 'tvReporterReasonTitle'");
    view = finder.findRequiredView(source, R.id.tvReporterReason, "field 'tvReporterReason'");
    target.tvReporterReason = finder.castView(view, R.id.tvReporterReason, "field 'tvReporterReason'");
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.ivCommodityPic, "field 'ivCommodityPic'");
    target.ivCommodityPic = finder.castView(view, R.id.ivCommodityPic, "field 'ivCommodityPic'");
    view = finder.findRequiredView(source, R.id.ivFlawIcon, "field 'ivFlawIcon'");
    target.ivFlawIcon = finder.castView(view, R.id.ivFlawIcon, "field 'ivFlawIcon'");
    view = finder.findRequiredView(source, R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
    target.tvCommodityTitle = finder.castView(view, R.id.tvCommodityTitle, "field 'tvCommodityTitle'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvSeller, "field 'tvSeller'");
    target.tvSeller = finder.castView(view, R.id.tvSeller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.ivAuthSeller, "field 'ivAuthSeller'");
    target.ivAuthSeller = finder.castView(view, R.id.ivAuthSeller, "field 'ivAuthSeller'");
    view = finder.findRequiredView(source, R.id.tvBidNumber, "field 'tvBidNumber'");
    target.tvBidNumber = finder.castView(view, R.id.tvBidNumber, "field 'tvBidNumber'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.textOrderStateValue, "field 'textOrderStateValue'");
    target.textOrderStateValue = finder.castView(view, R.id.textOrderStateValue, "field 'textOrderStateValue'");
    view = finder.findRequiredView(source, R.id.tvPostage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tvPostage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree'");
    target.ivPostageFree = finder.castView(view, R.id.ivPostageFree, "field 'ivPostageFree'");
    // The resource id name iv_mine differs from the field name ivMine. The description string
    // carries the field name, which is what a failure message shows.
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.ivPriceChange, "field 'ivPriceChange'");
    target.ivPriceChange = finder.castView(view, R.id.ivPriceChange, "field 'ivPriceChange'");
    view = finder.findRequiredView(source, R.id.tvChangedPrice, "field 'tvChangedPrice'");
    target.tvChangedPrice = finder.castView(view, R.id.tvChangedPrice, "field 'tvChangedPrice'");
    view = finder.findRequiredView(source, R.id.llPriceChange, "field 'llPriceChange'");
    target.llPriceChange = finder.castView(view, R.id.llPriceChange, "field 'llPriceChange'");
    view = finder.findRequiredView(source, R.id.iv_sellout_tag, "field 'ivSelloutTag'");
    target.ivSelloutTag = finder.castView(view, R.id.iv_sellout_tag, "field 'ivSelloutTag'");
    view = finder.findRequiredView(source, R.id.ivExpire, "field 'ivExpire'");
    target.ivExpire = finder.castView(view, R.id.ivExpire, "field 'ivExpire'");
    // line is declared as a plain View on the holder, so the found view is assigned directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    // The three admin views are package-private on the holder, so this binder can only assign them
    // because it sits in the same package.
    view = finder.findRequiredView(source, R.id.layoutDisplayForAdmin, "field 'layoutDisplayForAdmin'");
    target.layoutDisplayForAdmin = finder.castView(view, R.id.layoutDisplayForAdmin, "field 'layoutDisplayForAdmin'");
    view = finder.findRequiredView(source, R.id.tvCommunityInfo, "field 'tvCommunityInfo'");
    target.tvCommunityInfo = finder.castView(view, R.id.tvCommunityInfo, "field 'tvCommunityInfo'");
    view = finder.findRequiredView(source, R.id.tvAdminButton, "field 'tvAdminButton'");
    target.tvAdminButton = finder.castView(view, R.id.tvAdminButton, "field 'tvAdminButton'");
  }

  /**
   * Drops every reference stored by bind, so the holder stops holding the row's views; any holder
   * code that touches these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.layoutReportHeader = null;
    target.tvReportTime = null;
    target.tvReporterTitle = null;
    target.tvReporter = null;
    target.tvReporterReasonTitle = null;
    target.tvReporterReason = null;
    target.cbSelected = null;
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
    target.layoutDisplayForAdmin = null;
    target.tvCommunityInfo = null;
    target.tvAdminButton = null;
  }
}
