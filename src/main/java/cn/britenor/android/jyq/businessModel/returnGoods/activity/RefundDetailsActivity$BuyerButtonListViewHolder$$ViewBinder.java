/*
 * Connects the buyer's bottom button bar to BuyerButtonListViewHolder. bind assigns five action
 * buttons and the remaining-time label by id from the inflated buyer layout, and unbind clears
 * them. The holder's constructor reaches bind through ButterKnife.bind(this, view), and the
 * activity then sets visibility and click listeners on these fields, so all of them must be
 * assigned first.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsActivity$BuyerButtonListViewHolder$$ViewBinder<T extends RefundDetailsActivity.BuyerButtonListViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the inflated buyer bar handed to ButterKnife.bind, and all six lookups run against
     * it, so the layout must contain each id, including buttons that are later hidden.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        target.textOperateShowIM = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowIM, "field 'textOperateShowIM'"), R.id.textOperateShowIM, "field 'textOperateShowIM'");
        target.textOperateCancel = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateCancel, "field 'textOperateCancel'"), R.id.textOperateCancel, "field 'textOperateCancel'");
        target.textOperateUpdate = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateUpdate, "field 'textOperateUpdate'"), R.id.textOperateUpdate, "field 'textOperateUpdate'");
        target.textOperateShowAirlines = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowAirlines, "field 'textOperateShowAirlines'"), R.id.textOperateShowAirlines, "field 'textOperateShowAirlines'");
        target.textOperateShowReturnGoods = finder.castView((View) finder.findRequiredView(
                source, R.id.textOperateShowReturnGoods, "field 'textOperateShowReturnGoods'"), R.id.textOperateShowReturnGoods, "field 'textOperateShowReturnGoods'");
        target.tvRemainTime = finder.castView((View) finder.findRequiredView(
                source, R.id.tvRemainTime, "field 'tvRemainTime'"), R.id.tvRemainTime, "field 'tvRemainTime'");

    }

    /**
     * Nulls exactly the six fields that bind assigns.
     */
    @Override
    public void unbind(T target) {

        target.textOperateShowIM = null;
        target.textOperateCancel = null;
        target.textOperateUpdate = null;
        target.textOperateShowAirlines = null;
        target.textOperateShowReturnGoods = null;
        target.tvRemainTime = null;
    }
}
