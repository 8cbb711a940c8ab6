/*
 * Connects the seller's bottom button bar to SellerButtonListViewHolder. bind assigns six action
 * buttons and the remaining-time label by id from the inflated seller layout, and unbind clears
 * them. The holder's constructor reaches bind through ButterKnife.bind, and the activity then sets
 * visibility and click listeners on these fields, so every one must be assigned before the holder
 * is used.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsActivity$SellerButtonListViewHolder$$ViewBinder<T extends RefundDetailsActivity.SellerButtonListViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, so the seller layout must contain all seven ids, including buttons
     * that the activity hides for several refund states. A missing id raises an error carrying the
     * quoted field description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        target.textOperateShowIM = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowIM, "field 'textOperateShowIM'"), R.id.textOperateShowIM, "field 'textOperateShowIM'");
        target.textOperateAgreeRefund = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateAgreeRefund, "field 'textOperateAgreeRefund'"), R.id.textOperateAgreeRefund, "field 'textOperateAgreeRefund'");
        target.textOperateRejectRefund = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateRejectRefund, "field 'textOperateRejectRefund'"), R.id.textOperateRejectRefund, "field 'textOperateRejectRefund'");
        target.textOperateShowAgreeReturnGoods = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowAgreeReturnGoods, "field 'textOperateShowAgreeReturnGoods'"), R.id.textOperateShowAgreeReturnGoods, "field 'textOperateShowAgreeReturnGoods'");
        target.textOperateShowBottonAirlines = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowBottonAirlines, "field 'textOperateShowBottonAirlines'"), R.id.textOperateShowBottonAirlines, "field 'textOperateShowBottonAirlines'");
        target.textOperateShowSendGoods = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowSendGoods, "field 'textOperateShowSendGoods'"), R.id.textOperateShowSendGoods, "field 'textOperateShowSendGoods'");
        target.tvRemainTime = finder.castView((View) finder.findRequiredView(
                source, R.id.tvRemainTime, "field 'tvRemainTime'"), R.id.tvRemainTime, "field 'tvRemainTime'");
    }

    /**
     * Clears the same seven fields that bind assigns, in the same order.
     */
    @Override
    public void unbind(T target) {

        target.textOperateShowIM = null;
        target.textOperateAgreeRefund = null;
        target.textOperateRejectRefund = null;
        target.textOperateShowAgreeReturnGoods = null;
        target.textOperateShowBottonAirlines = null;
        target.textOperateShowSendGoods = null;
        target.tvRemainTime = null;
    }
}
