/*
 * Fills the ten TextView fields of an OrderBuyerDetailActivity.BottonBtnViewHolder from a view
 * tree and clears them again. ButterKnife.bind, called from the holder's constructor, reaches bind
 * here, and unbind resets the same fields to null. The holder's rootView is touched by neither
 * method.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OrderBuyerDetailActivity$BottonBtnViewHolder$$ViewBinder<T extends OrderBuyerDetailActivity.BottonBtnViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line looks up one id under source and casts it to the field's type. findRequiredView
   * fails with an error naming the quoted field when the layout lacks that id, so the inflated
   * buyer bottom layout must contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textOperateShowIM = finder.castView((View)finder.findRequiredView(source, R.id.textOperateShowIM, "field 'textOperateShowIM'"), R.id.textOperateShowIM, "field 'textOperateShowIM'");
    target.textOperateDeleteOrder = finder.castView((View)finder.findRequiredView(source, R.id.textOperateDeleteOrder, "field 'textOperateDeleteOrder'"), R.id.textOperateDeleteOrder, "field 'textOperateDeleteOrder'");
    target.textOperateCancelOrder = finder.castView((View)finder.findRequiredView(source, R.id.textOperateCancelOrder, "field 'textOperateCancelOrder'"), R.id.textOperateCancelOrder, "field 'textOperateCancelOrder'");
    target.textOperateShowWiliu = finder.castView((View)finder.findRequiredView(source, R.id.textOperateShowWiliu, "field 'textOperateShowWiliu'"), R.id.textOperateShowWiliu, "field 'textOperateShowWiliu'");
    target.textOperateShowExtendGood = finder.castView((View)finder.findRequiredView(source, R.id.textOperateShowExtendGood, "field 'textOperateShowExtendGood'"), R.id.textOperateShowExtendGood, "field 'textOperateShowExtendGood'");
    target.textOperatePay = finder.castView((View)finder.findRequiredView(source, R.id.textOperatePay, "field 'textOperatePay'"), R.id.textOperatePay, "field 'textOperatePay'");
    target.textOperateRemind = finder.castView((View)finder.findRequiredView(source, R.id.textOperateRemind, "field 'textOperateRemind'"), R.id.textOperateRemind, "field 'textOperateRemind'");
    target.textOperateConfirmationGood = finder.castView((View)finder.findRequiredView(source, R.id.textOperateConfirmationGood, "field 'textOperateConfirmationGood'"), R.id.textOperateConfirmationGood, "field 'textOperateConfirmationGood'");
    target.textOperateAppraise = finder.castView((View)finder.findRequiredView(source, R.id.textOperateAppraise, "field 'textOperateAppraise'"), R.id.textOperateAppraise, "field 'textOperateAppraise'");
    target.textOperateAppraiseSuccess = finder.castView((View)finder.findRequiredView(source, R.id.textOperateAppraiseSuccess, "field 'textOperateAppraiseSuccess'"), R.id.textOperateAppraiseSuccess, "field 'textOperateAppraiseSuccess'");
  }

  /**
   * Nulls exactly the fields that bind set, so after unbind the holder no longer references the
   * views.
   */
  @Override public void unbind(T target) {
    target.textOperateShowIM = null;
    target.textOperateDeleteOrder = null;
    target.textOperateCancelOrder = null;
    target.textOperateShowWiliu = null;
    target.textOperateShowExtendGood = null;
    target.textOperatePay = null;
    target.textOperateRemind = null;
    target.textOperateConfirmationGood = null;
    target.textOperateAppraise = null;
    target.textOperateAppraiseSuccess = null;
  }
}
