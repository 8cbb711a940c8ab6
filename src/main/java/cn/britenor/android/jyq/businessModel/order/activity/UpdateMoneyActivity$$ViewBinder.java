/*
 * Connects the price-editing screen's views to its fields and click handlers. bind looks up each
 * view by resource id inside source, casts it to the field's type and stores it on the target,
 * then attaches click listeners that call the back and save handlers. unbind clears the same
 * twelve view fields so the target no longer holds the views. bind has to run before the screen
 * touches any of these fields. Because every lookup uses findRequiredView, a layout that lacks one
 * of the ids makes binding fail instead of leaving a null field.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by UpdateMoneyActivity, so the same binder serves that activity or any subclass of
 * it.
 */
public class UpdateMoneyActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. castView converts the found view to the field's
        // declared type, and the quoted text names the field in any error it raises.
        View view;
        view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
        target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
        view = finder.findRequiredView(source, R.id.orderUserName, "field 'orderUserName'");
        target.orderUserName = finder.castView(view, R.id.orderUserName, "field 'orderUserName'");
        view = finder.findRequiredView(source, R.id.llGoodsLayout, "field 'llGoodsLayout'");
        target.llGoodsLayout = finder.castView(view, R.id.llGoodsLayout, "field 'llGoodsLayout'");
        view = finder.findRequiredView(source, R.id.totalPricePre, "field 'totalPricePre'");
        target.totalPricePre = finder.castView(view, R.id.totalPricePre, "field 'totalPricePre'");
        view = finder.findRequiredView(source, R.id.textTotalPrice, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.textTotalPrice, "field 'textTotalPrice'");
        view = finder.findRequiredView(source, R.id.textOrderInfoNumber, "field 'textOrderInfoNumber'");
        target.textOrderInfoNumber = finder.castView(view, R.id.textOrderInfoNumber, "field 'textOrderInfoNumber'");
        view = finder.findRequiredView(source, R.id.textOrderInfoCopy, "field 'textOrderInfoCopy'");
        target.textOrderInfoCopy = finder.castView(view, R.id.textOrderInfoCopy, "field 'textOrderInfoCopy'");
        view = finder.findRequiredView(source, R.id.textOrderInfoCeaterTime, "field 'textOrderInfoCeaterTime'");
        target.textOrderInfoCeaterTime = finder.castView(view, R.id.textOrderInfoCeaterTime, "field 'textOrderInfoCeaterTime'");
        view = finder.findRequiredView(source, R.id.textOrderInfoPlayTime, "field 'textOrderInfoPlayTime'");
        target.textOrderInfoPlayTime = finder.castView(view, R.id.textOrderInfoPlayTime, "field 'textOrderInfoPlayTime'");
        view = finder.findRequiredView(source, R.id.textOrderInfoSendGoodTime, "field 'textOrderInfoSendGoodTime'");
        target.textOrderInfoSendGoodTime = finder.castView(view, R.id.textOrderInfoSendGoodTime, "field 'textOrderInfoSendGoodTime'");
        view = finder.findRequiredView(source, R.id.textOrderInfoSuccessTime, "field 'textOrderInfoSuccessTime'");
        target.textOrderInfoSuccessTime = finder.castView(view, R.id.textOrderInfoSuccessTime, "field 'textOrderInfoSuccessTime'");
        view = finder.findRequiredView(source, R.id.textOrderInfoCloseTime, "field 'textOrderInfoCloseTime'");
        target.textOrderInfoCloseTime = finder.castView(view, R.id.textOrderInfoCloseTime, "field 'textOrderInfoCloseTime'");
        // The back and save buttons are never kept as fields, only given listeners, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.actionbarBackOnClick();
            }
        });
        // The save handler sends a network request, so the debouncing keeps a double tap from
        // sending it twice.
        view = finder.findRequiredView(source, R.id.btnSave, "method 'btnSaveOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnSaveOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The listeners set in bind stay attached to their
        // views.
        target.actionbarTitle = null;
        target.orderUserName = null;
        target.llGoodsLayout = null;
        target.totalPricePre = null;
        target.textTotalPrice = null;
        target.textOrderInfoNumber = null;
        target.textOrderInfoCopy = null;
        target.textOrderInfoCeaterTime = null;
        target.textOrderInfoPlayTime = null;
        target.textOrderInfoSendGoodTime = null;
        target.textOrderInfoSuccessTime = null;
        target.textOrderInfoCloseTime = null;
    }
}
