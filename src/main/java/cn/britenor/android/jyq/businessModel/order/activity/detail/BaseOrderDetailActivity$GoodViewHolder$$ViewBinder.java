/*
 * Fills BaseOrderDetailActivity.GoodViewHolder from one inflated layout_order_good_item row;
 * bindGoodData builds one such holder per order item. bind stores 13 views covering the cover
 * image, label icon, specification, title and style, the unit price with its prefix and original
 * price, the count, and three refund labels. unbind clears the same 13 fields. Every lookup is
 * required, so the row layout must contain all these IDs.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BaseOrderDetailActivity$GoodViewHolder$$ViewBinder<T extends BaseOrderDetailActivity.GoodViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root passed to ButterKnife.bind(this, rootView) in the GoodViewHolder
   * constructor, so IDs repeated in other rows cannot collide.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
    // castView casts to the field's declared type, so this ID must be an ImageView in the row
    // layout.
    view = finder.findRequiredView(source, R.id.textIsXiaochi, "field 'textIsXiaochi'");
    target.textIsXiaochi = finder.castView(view, R.id.textIsXiaochi, "field 'textIsXiaochi'");
    view = finder.findRequiredView(source, R.id.textSpecifition, "field 'textSpecifition'");
    target.textSpecifition = finder.castView(view, R.id.textSpecifition, "field 'textSpecifition'");
    view = finder.findRequiredView(source, R.id.textShopTitle, "field 'textShopTitle'");
    target.textShopTitle = finder.castView(view, R.id.textShopTitle, "field 'textShopTitle'");
    view = finder.findRequiredView(source, R.id.textStyleTitle, "field 'textStyleTitle'");
    target.textStyleTitle = finder.castView(view, R.id.textStyleTitle, "field 'textStyleTitle'");
    view = finder.findRequiredView(source, R.id.textUnitPrice, "field 'textUnitPrice'");
    target.textUnitPrice = finder.castView(view, R.id.textUnitPrice, "field 'textUnitPrice'");
    view = finder.findRequiredView(source, R.id.textUnitPricePre, "field 'textUnitPricePre'");
    target.textUnitPricePre = finder.castView(view, R.id.textUnitPricePre, "field 'textUnitPricePre'");
    view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
    // The three refund labels are hidden by bindGoodData before the subclass decides which to
    // show, so the layout's own visibility for them is overridden on every bind.
    view = finder.findRequiredView(source, R.id.textRefund, "field 'textRefund'");
    target.textRefund = finder.castView(view, R.id.textRefund, "field 'textRefund'");
    view = finder.findRequiredView(source, R.id.textRefundSuccess, "field 'textRefundSuccess'");
    target.textRefundSuccess = finder.castView(view, R.id.textRefundSuccess, "field 'textRefundSuccess'");
    view = finder.findRequiredView(source, R.id.textRefundDefault, "field 'textRefundDefault'");
    target.textRefundDefault = finder.castView(view, R.id.textRefundDefault, "field 'textRefundDefault'");
    // tvOriginalPrice gets a strike-through paint and is shown, hidden with space kept, or left as
    // in the layout, depending on the item's price-modified flag.
    view = finder.findRequiredView(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photoLayout, "field 'photoLayout'");
  }

  /**
   * Nulls the same 13 fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivShopPic = null;
    target.textIsXiaochi = null;
    target.textSpecifition = null;
    target.textShopTitle = null;
    target.textStyleTitle = null;
    target.textUnitPrice = null;
    target.textUnitPricePre = null;
    target.textCount = null;
    target.textRefund = null;
    target.textRefundSuccess = null;
    target.textRefundDefault = null;
    target.tvOriginalPrice = null;
    target.photoLayout = null;
  }
}
