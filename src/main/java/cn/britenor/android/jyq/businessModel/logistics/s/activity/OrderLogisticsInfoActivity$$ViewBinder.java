/*
 * Connects the logistics screen's layout to the activity's view fields, and later disconnects
 * them. bind looks up each required view by resource id in the given source, casts it to its
 * field's type and stores it on the target. The back-button container also gets a click listener
 * that forwards to the target's onClick. unbind nulls the same eight fields, so bind must run
 * before any of them is read.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderLogisticsInfoActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the layout;
        // the quoted description names the field in that error message.
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, cn.britenor.android.jyq.R.id.iv_back, "field 'ivBack'");
        // The description names both the field and the method because this one view backs a field
        // and the click handler.
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, cn.britenor.android.jyq.R.id.layout_back_button, "field 'layoutBackButton'");
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is
        // still being dispatched, so a fast double tap on back calls onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, cn.britenor.android.jyq.R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, cn.britenor.android.jyq.R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, cn.britenor.android.jyq.R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, cn.britenor.android.jyq.R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.line, "field 'line'");
        // No cast is needed here because the target field is declared as plain View.
        target.line = view;
        view = finder.findRequiredView(source, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, cn.britenor.android.jyq.R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.recyclerView = null;
    }
}
