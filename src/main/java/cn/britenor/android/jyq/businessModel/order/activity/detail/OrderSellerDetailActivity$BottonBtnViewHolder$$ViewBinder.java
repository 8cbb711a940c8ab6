/*
 * Connects the eight TextView fields of OrderSellerDetailActivity.BottonBtnViewHolder to views
 * found under a given root, and clears them again. bind looks up each required id in the source
 * through the ButterKnife Finder and casts the found view to the field's type. unbind sets the
 * same eight fields back to null. The holder's constructor triggers bind when it calls
 * ButterKnife.bind with its inflated row view.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OrderSellerDetailActivity$BottonBtnViewHolder$$ViewBinder<T extends OrderSellerDetailActivity.BottonBtnViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted field name is used only in the error ButterKnife raises when that id is absent
   * from the source or the view cannot be cast. A layout missing any of these ids therefore fails
   * here, at bind time, rather than leaving a null field that breaks later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Drops every view reference the holder keeps, so the holder no longer keeps those views alive.
   * The fields read as null after this call.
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
