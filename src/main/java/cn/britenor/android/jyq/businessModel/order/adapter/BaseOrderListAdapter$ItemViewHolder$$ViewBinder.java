/*
 * Connects the twelve fields of an order-card holder to the views in one order card, and later
 * clears them. bind finds each view by resource id inside source and casts it to the type of the
 * receiving field. unbind nulls the same fields. ItemViewHolder's constructor runs bind through
 * ButterKnife.bind, so the order card layout has to contain every id listed here.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BaseOrderListAdapter$ItemViewHolder$$ViewBinder<T extends BaseOrderListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView turns a missing id into an immediate error that names the field from the
   * description string. A field is never left null after a bind that succeeds.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textSellerUserName, "field 'textSellerUserName'");
    target.textSellerUserName = finder.castView(view, R.id.textSellerUserName, "field 'textSellerUserName'");
    view = finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'");
    target.textOrderNum = finder.castView(view, R.id.textOrderNum, "field 'textOrderNum'");
    view = finder.findRequiredView(source, R.id.textBuyerOrderState, "field 'textBuyerOrderState'");
    target.textBuyerOrderState = finder.castView(view, R.id.textBuyerOrderState, "field 'textBuyerOrderState'");
    view = finder.findRequiredView(source, R.id.goodListLayout, "field 'goodListLayout'");
    // goodListLayout receives a LinearLayout. The adapter empties it and refills it with goods
    // rows on each bind, so this binder only attaches the container.
    target.goodListLayout = finder.castView(view, R.id.goodListLayout, "field 'goodListLayout'");
    view = finder.findRequiredView(source, R.id.textSumPrice, "field 'textSumPrice'");
    target.textSumPrice = finder.castView(view, R.id.textSumPrice, "field 'textSumPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tvGoodsCount, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.textLogistics, "field 'textLogistics'");
    target.textLogistics = finder.castView(view, R.id.textLogistics, "field 'textLogistics'");
    view = finder.findRequiredView(source, R.id.imageSellerRemark, "field 'imageSellerRemark'");
    target.imageSellerRemark = finder.castView(view, R.id.imageSellerRemark, "field 'imageSellerRemark'");
    view = finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'");
    // llBottomButton is bound here but is not filled in the base adapter. It is available to the
    // subclass's bindItemButtomBtnList, which receives the whole holder.
    target.llBottomButton = finder.castView(view, R.id.llBottomButton, "field 'llBottomButton'");
    view = finder.findRequiredView(source, R.id.ivUserIcon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.ivUserIcon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.textFree, "field 'textFree'");
    target.textFree = finder.castView(view, R.id.textFree, "field 'textFree'");
    view = finder.findRequiredView(source, R.id.ivTypeSource, "field 'ivTypeSource'");
    target.ivTypeSource = finder.castView(view, R.id.ivTypeSource, "field 'ivTypeSource'");
  }

  /**
   * Clears each field set in bind, so the holder stops referring to the card's views. Nothing is
   * done to the views themselves.
   */
  @Override public void unbind(T target) {
    target.textSellerUserName = null;
    target.textOrderNum = null;
    target.textBuyerOrderState = null;
    target.goodListLayout = null;
    target.textSumPrice = null;
    target.tvGoodsCount = null;
    target.textLogistics = null;
    target.imageSellerRemark = null;
    target.llBottomButton = null;
    target.ivUserIcon = null;
    target.textFree = null;
    target.ivTypeSource = null;
  }
}
