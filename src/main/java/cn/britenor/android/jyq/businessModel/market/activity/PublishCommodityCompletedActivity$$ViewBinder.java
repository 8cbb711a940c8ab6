/*
 * Binds the completion screen's views into the activity's fields and sends their clicks to its
 * single onClick handler. bind looks up each view by id in source, casts it to the field's type
 * and stores it on target; seven views also get a debouncing click listener that forwards to
 * target.onClick, which tells them apart by view id. unbind nulls the sixteen view fields again so
 * the activity no longer refers to the layout's views. bind has to run after the layout is set,
 * because every lookup is required.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by the activity, so the binder can write the activity's package-private fields
 * directly; this works because both classes share a package.
 */
public class PublishCommodityCompletedActivity$$ViewBinder<T extends PublishCommodityCompletedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the quoted field description when the
        // id is not in the inflated layout, so every id looked up here must exist there.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        // castView converts the found View to the field's declared type, here TextView, and names
        // the same field if that cast fails.
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        // The debouncing listener drops a repeated tap that arrives before the previous one has
        // been handled, so a double tap does not run onClick twice, for example finishing or
        // opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goon_publish, "field 'goOnPublish' and method 'onClick'");
        target.goOnPublish = finder.castView(view, R.id.tv_goon_publish, "field 'goOnPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
        target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
        view = finder.findRequiredView(source, R.id.tv_goto_shop, "field 'tvGotoShop' and method 'onClick'");
        target.tvGotoShop = finder.castView(view, R.id.tv_goto_shop, "field 'tvGotoShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft' and method 'onClick'");
        target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is declared as a plain View, so it is stored without castView.
        target.line = view;
        view = finder.findRequiredView(source, R.id.iv_icon_completed, "field 'ivIconCompleted'");
        target.ivIconCompleted = finder.castView(view, R.id.iv_icon_completed, "field 'ivIconCompleted'");
        view = finder.findRequiredView(source, R.id.cbSetToDefault, "field 'cbSetToDefault'");
        target.cbSetToDefault = finder.castView(view, R.id.cbSetToDefault, "field 'cbSetToDefault'");
        view = finder.findRequiredView(source, R.id.tvToMyShop, "field 'tvToMyShop' and method 'onClick'");
        target.tvToMyShop = finder.castView(view, R.id.tvToMyShop, "field 'tvToMyShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_goto_market gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_goto_market, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the sixteen fields set in bind are cleared; the click listeners attached in bind
        // stay on their views.
        target.headerTitle = null;
        target.tvShare = null;
        target.goOnPublish = null;
        target.tvSuccess = null;
        target.tvGotoShop = null;
        target.tvSort = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.ivIconCompleted = null;
        target.cbSetToDefault = null;
        target.tvToMyShop = null;
    }
}
