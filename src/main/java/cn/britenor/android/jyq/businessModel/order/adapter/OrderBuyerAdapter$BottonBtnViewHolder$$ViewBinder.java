/*
 * Binds and releases the ten action-button fields of OrderBuyerAdapter.BottonBtnViewHolder for
 * ButterKnife, which uses this class when the holder's constructor calls ButterKnife.bind(this,
 * view). bind fills every field from the inflated button row, and unbind clears them again. Each
 * field name and resource id here must stay in step with the @Bind annotations in the holder, or
 * the lookup for that button fails.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OrderBuyerAdapter$BottonBtnViewHolder$$ViewBinder<T extends OrderBuyerAdapter.BottonBtnViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id inside source and casts it to the field's declared type. findRequiredView
     * throws if an id is absent from the layout, so one missing button fails the whole bind rather
     * than leaving a null field. The quoted field name is used only in that error message.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.textOperateShowIM = finder.castView((View) finder.findRequiredView(source, R.id.textOperateShowIM, "field 'textOperateShowIM'"), R.id.textOperateShowIM, "field 'textOperateShowIM'");
        target.textOperateDeleteOrder = finder.castView((View) finder.findRequiredView(source, R.id.textOperateDeleteOrder, "field 'textOperateDeleteOrder'"), R.id.textOperateDeleteOrder, "field 'textOperateDeleteOrder'");
        target.textOperateCancelOrder = finder.castView((View) finder.findRequiredView(source, R.id.textOperateCancelOrder, "field 'textOperateCancelOrder'"), R.id.textOperateCancelOrder, "field 'textOperateCancelOrder'");
        target.textOperateShowWiliu = finder.castView((View) finder.findRequiredView(source, R.id.textOperateShowWiliu, "field 'textOperateShowWiliu'"), R.id.textOperateShowWiliu, "field 'textOperateShowWiliu'");
        target.textOperateShowExtendGood = finder.castView((View) finder.findRequiredView(source, R.id.textOperateShowExtendGood, "field 'textOperateShowExtendGood'"), R.id.textOperateShowExtendGood, "field 'textOperateShowExtendGood'");
        target.textOperatePay = finder.castView((View) finder.findRequiredView(source, R.id.textOperatePay, "field 'textOperatePay'"), R.id.textOperatePay, "field 'textOperatePay'");
        target.textOperateRemind = finder.castView((View) finder.findRequiredView(source, R.id.textOperateRemind, "field 'textOperateRemind'"), R.id.textOperateRemind, "field 'textOperateRemind'");
        target.textOperateConfirmationGood = finder.castView((View) finder.findRequiredView(source, R.id.textOperateConfirmationGood, "field 'textOperateConfirmationGood'"), R.id.textOperateConfirmationGood, "field 'textOperateConfirmationGood'");
        target.textOperateAppraise = finder.castView((View) finder.findRequiredView(source, R.id.textOperateAppraise, "field 'textOperateAppraise'"), R.id.textOperateAppraise, "field 'textOperateAppraise'");
        target.textOperateAppraiseSuccess = finder.castView((View) finder.findRequiredView(source, R.id.textOperateAppraiseSuccess, "field 'textOperateAppraiseSuccess'"), R.id.textOperateAppraiseSuccess, "field 'textOperateAppraiseSuccess'");
    }

    /**
     * Sets all ten fields back to null so the holder no longer keeps references to the inflated
     * views. The assignments can run in any order.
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
