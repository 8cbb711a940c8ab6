/*
 * Connects the fields of a goods-row holder to the views of one inflated row, and later clears
 * them. bind looks up each view by its resource id inside source and casts it to the declared type
 * of the field that receives it. unbind sets the same thirteen fields back to null.
 * ButterKnife.bind, called from the GoodViewHolder constructor, locates this class by its name and
 * runs bind, so every id used here has to exist in the goods-row layout.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BaseOrderListAdapter$GoodViewHolder$$ViewBinder<T extends BaseOrderListAdapter.GoodViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView. A missing id therefore stops the bind with an
   * error, whose message uses the description string to name the field, instead of leaving the
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
    // castView takes its target type from the field it is assigned to. If the view has a different
    // class, the bind fails at this point rather than when the holder first uses the field.
    target.ivShopPic = finder.castView(view, R.id.ivShopPic, "field 'ivShopPic'");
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
    view = finder.findRequiredView(source, R.id.textRefund, "field 'textRefund'");
    target.textRefund = finder.castView(view, R.id.textRefund, "field 'textRefund'");
    view = finder.findRequiredView(source, R.id.textRefundSuccess, "field 'textRefundSuccess'");
    target.textRefundSuccess = finder.castView(view, R.id.textRefundSuccess, "field 'textRefundSuccess'");
    view = finder.findRequiredView(source, R.id.textRefundDefault, "field 'textRefundDefault'");
    target.textRefundDefault = finder.castView(view, R.id.textRefundDefault, "field 'textRefundDefault'");
    view = finder.findRequiredView(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tvOriginalPrice, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tvItemState, "field 'tvItemState'");
    // The order of the lookups does not matter. Each pair reuses the local view only until the
    // next findRequiredView call.
    target.tvItemState = finder.castView(view, R.id.tvItemState, "field 'tvItemState'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the holder no longer refers to the row's views.
   * The views themselves and any listeners attached to them are left as they are.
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
    target.tvItemState = null;
  }
}
