/*
 * Fills BaseOrderDetailActivity.OrderViewHolder from one inflated adapter_order_buyer_item card.
 * The detail screen builds one such card per order in bindContenView2GoodViewData, then fills it
 * partly through the subclass's bindView and partly in the base class. bind stores ten views, and
 * unbind clears the same ten.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BaseOrderDetailActivity$OrderViewHolder$$ViewBinder<T extends BaseOrderDetailActivity.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the card root given to ButterKnife.bind(this, rootView) in the OrderViewHolder
   * constructor; a missing ID fails with the field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textSellerUserName, "field 'textSellerUserName'");
    target.textSellerUserName = finder.castView(view, R.id.textSellerUserName, "field 'textSellerUserName'");
    view = finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'");
    target.textOrderNum = finder.castView(view, R.id.textOrderNum, "field 'textOrderNum'");
    view = finder.findRequiredView(source, R.id.textBuyerOrderState, "field 'textBuyerOrderState'");
    target.textBuyerOrderState = finder.castView(view, R.id.textBuyerOrderState, "field 'textBuyerOrderState'");
    // goodListLayout receives one GoodViewHolder row per item, with 3dp spacer views between rows.
    view = finder.findRequiredView(source, R.id.goodListLayout, "field 'goodListLayout'");
    target.goodListLayout = finder.castView(view, R.id.goodListLayout, "field 'goodListLayout'");
    view = finder.findRequiredView(source, R.id.textSumPrice, "field 'textSumPrice'");
    target.textSumPrice = finder.castView(view, R.id.textSumPrice, "field 'textSumPrice'");
    view = finder.findRequiredView(source, R.id.textSumPriceyoufei, "field 'textSumPriceyoufei'");
    target.textSumPriceyoufei = finder.castView(view, R.id.textSumPriceyoufei, "field 'textSumPriceyoufei'");
    // llBottomButton is bound but not touched by the base class; bindView is the only shown path
    // that gets the holder before the base writes to it.
    view = finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'");
    target.llBottomButton = finder.castView(view, R.id.llBottomButton, "field 'llBottomButton'");
    view = finder.findRequiredView(source, R.id.textLogistics, "field 'textLogistics'");
    target.textLogistics = finder.castView(view, R.id.textLogistics, "field 'textLogistics'");
    view = finder.findRequiredView(source, R.id.ivPerson, "field 'ivPerson'");
    target.ivPerson = finder.castView(view, R.id.ivPerson, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.ivTypeSource, "field 'ivTypeSource'");
    target.ivTypeSource = finder.castView(view, R.id.ivTypeSource, "field 'ivTypeSource'");
  }

  /**
   * Clears each field bind assigned, one for one.
   */
  @Override public void unbind(T target) {
    target.textSellerUserName = null;
    target.textOrderNum = null;
    target.textBuyerOrderState = null;
    target.goodListLayout = null;
    target.textSumPrice = null;
    target.textSumPriceyoufei = null;
    target.llBottomButton = null;
    target.textLogistics = null;
    target.ivPerson = null;
    target.ivTypeSource = null;
  }
}
