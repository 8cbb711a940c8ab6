/*
 * Binds and unbinds the six text views of a button-row holder. bind looks up each required view in
 * the source by its resource id through the finder, casts it to the field's type and stores it on
 * the target. unbind clears the same six fields, so bind must run before the holder's views are
 * used, and unbind afterwards.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BuyerRetureGoodsListAdapter$ButtonListViewHolder$$ViewBinder<T extends BuyerRetureGoodsListAdapter.ButtonListViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout lacking any of these ids makes bind fail with a message
     * naming the field instead of leaving that field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.textOperateShowIM = finder.castView((View) finder.findRequiredView(source, R.id.textOperateShowIM, "field 'textOperateShowIM'"), R.id.textOperateShowIM, "field 'textOperateShowIM'");
        target.textOperateUpdate = finder.castView((View) finder.findRequiredView(source, R.id.textOperateUpdate, "field 'textOperateUpdate'"), R.id.textOperateUpdate, "field 'textOperateUpdate'");
        target.textOperateCancel = finder.castView((View) finder.findRequiredView(source, R.id.textOperateCancel, "field 'textOperateCancel'"), R.id.textOperateCancel, "field 'textOperateCancel'");
        target.textOperateShowAirlines = finder.castView((View) finder.findRequiredView(source, R.id.textOperateShowAirlines, "field 'textOperateShowAirlines'"), R.id.textOperateShowAirlines, "field 'textOperateShowAirlines'");
        target.textOperateShowReturnGoods = finder.castView((View) finder.findRequiredView(source, R.id.textOperateShowReturnGoods, "field 'textOperateShowReturnGoods'"), R.id.textOperateShowReturnGoods, "field 'textOperateShowReturnGoods'");
        target.tvRemainTime = finder.castView((View) finder.findRequiredView(source, R.id.tvRemainTime, "field 'tvRemainTime'"), R.id.tvRemainTime, "field 'tvRemainTime'");
    }

    /**
     * Nulling every field bind set drops the holder's references to the inflated views.
     */
    @Override
    public void unbind(T target) {
        target.textOperateShowIM = null;
        target.textOperateUpdate = null;
        target.textOperateCancel = null;
        target.textOperateShowAirlines = null;
        target.textOperateShowReturnGoods = null;
        target.tvRemainTime = null;
    }
}
