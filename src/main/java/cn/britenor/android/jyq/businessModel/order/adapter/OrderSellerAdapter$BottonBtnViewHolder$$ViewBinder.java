/*
 * Binds the eight operate-button TextViews of an OrderSellerAdapter.BottonBtnViewHolder to views
 * in its row layout by resource id, and clears them again on unbind. bind looks up each id in
 * source through the finder and casts the view into the matching field. unbind nulls the same
 * eight fields so the holder stops referring to those views.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * The type parameter T lets one binder fill BottonBtnViewHolder or any subclass of it.
 */
public class OrderSellerAdapter$BottonBtnViewHolder$$ViewBinder<T extends OrderSellerAdapter.BottonBtnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, naming the quoted field in its message, instead of
    // leaving the field null; every button below follows the same find-then-cast pattern.
    view = finder.findRequiredView(source, R.id.textOperateShowIM, "field 'textOperateShowIM'");
    target.textOperateShowIM = finder.castView(view, R.id.textOperateShowIM, "field 'textOperateShowIM'");
    view = finder.findRequiredView(source, R.id.textOperateCancelOrder, "field 'textOperateCancelOrder'");
    target.textOperateCancelOrder = finder.castView(view, R.id.textOperateCancelOrder, "field 'textOperateCancelOrder'");
    view = finder.findRequiredView(source, R.id.textOperateShowWiliu, "field 'textOperateShowWiliu'");
    target.textOperateShowWiliu = finder.castView(view, R.id.textOperateShowWiliu, "field 'textOperateShowWiliu'");
    view = finder.findRequiredView(source, R.id.textOperateShowExtendGood, "field 'textOperateShowExtendGood'");
    target.textOperateShowExtendGood = finder.castView(view, R.id.textOperateShowExtendGood, "field 'textOperateShowExtendGood'");
    view = finder.findRequiredView(source, R.id.textOperateUpdateMoney, "field 'textOperateUpdateMoney'");
    target.textOperateUpdateMoney = finder.castView(view, R.id.textOperateUpdateMoney, "field 'textOperateUpdateMoney'");
    view = finder.findRequiredView(source, R.id.textOperateDelivery, "field 'textOperateDelivery'");
    target.textOperateDelivery = finder.castView(view, R.id.textOperateDelivery, "field 'textOperateDelivery'");
    view = finder.findRequiredView(source, R.id.textOperateAppraise, "field 'textOperateAppraise'");
    target.textOperateAppraise = finder.castView(view, R.id.textOperateAppraise, "field 'textOperateAppraise'");
    view = finder.findRequiredView(source, R.id.textOperateAppraiseSuccess, "field 'textOperateAppraiseSuccess'");
    target.textOperateAppraiseSuccess = finder.castView(view, R.id.textOperateAppraiseSuccess, "field 'textOperateAppraiseSuccess'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves and any listeners set on them stay
   * as they are.
   */
  @Override public void unbind(T target) {
    target.textOperateShowIM = null;
    target.textOperateCancelOrder = null;
    target.textOperateShowWiliu = null;
    target.textOperateShowExtendGood = null;
    target.textOperateUpdateMoney = null;
    target.textOperateDelivery = null;
    target.textOperateAppraise = null;
    target.textOperateAppraiseSuccess = null;
  }
}
