/*
 * Attaches the seven TextViews of one seller return-list button row to the matching fields of a
 * ButtonListViewHolder: bind looks up each view id in source and casts it into its field, and
 * unbind sets the same seven fields back to null.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * T is bounded to ButtonListViewHolder so these writes reach its package-private TextView fields,
 * which is why the class shares the holder's package.
 */
public class SellerRetureGoodsListAdapter$ButtonListViewHolder$$ViewBinder<T extends SellerRetureGoodsListAdapter.ButtonListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source instead of leaving a null field,
    // and the quoted text names the field in that failure. The same lookup-then-cast pair repeats
    // for each of the seven ids.
    view = finder.findRequiredView(source, R.id.textOperateShowIM, "field 'textOperateShowIM'");
    target.textOperateShowIM = finder.castView(view, R.id.textOperateShowIM, "field 'textOperateShowIM'");
    view = finder.findRequiredView(source, R.id.textOperateAgreeRefund, "field 'textOperateAgreeRefund'");
    target.textOperateAgreeRefund = finder.castView(view, R.id.textOperateAgreeRefund, "field 'textOperateAgreeRefund'");
    view = finder.findRequiredView(source, R.id.textOperateRejectRefund, "field 'textOperateRejectRefund'");
    target.textOperateRejectRefund = finder.castView(view, R.id.textOperateRejectRefund, "field 'textOperateRejectRefund'");
    view = finder.findRequiredView(source, R.id.textOperateShowAgreeReturnGoods, "field 'textOperateShowAgreeReturnGoods'");
    target.textOperateShowAgreeReturnGoods = finder.castView(view, R.id.textOperateShowAgreeReturnGoods, "field 'textOperateShowAgreeReturnGoods'");
    view = finder.findRequiredView(source, R.id.textOperateShowBottonAirlines, "field 'textOperateShowBottonAirlines'");
    target.textOperateShowBottonAirlines = finder.castView(view, R.id.textOperateShowBottonAirlines, "field 'textOperateShowBottonAirlines'");
    view = finder.findRequiredView(source, R.id.textOperateShowSendGoods, "field 'textOperateShowSendGoods'");
    target.textOperateShowSendGoods = finder.castView(view, R.id.textOperateShowSendGoods, "field 'textOperateShowSendGoods'");
    view = finder.findRequiredView(source, R.id.tvRemainTime, "field 'tvRemainTime'");
    target.tvRemainTime = finder.castView(view, R.id.tvRemainTime, "field 'tvRemainTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the holder stops referencing the row's views; bind must
    // run again before these fields are used.
    target.textOperateShowIM = null;
    target.textOperateAgreeRefund = null;
    target.textOperateRejectRefund = null;
    target.textOperateShowAgreeReturnGoods = null;
    target.textOperateShowBottonAirlines = null;
    target.textOperateShowSendGoods = null;
    target.tvRemainTime = null;
  }
}
