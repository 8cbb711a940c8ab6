/*
 * Wires ShowTagActivity's header, tab and pager views to its fields, and sends clicks on the back
 * button and the three tabs to its onClick. bind looks up each view by id in source, casts it to
 * the field's type and stores it on target, so it must run after the layout has been set. unbind
 * later nulls the same twelve fields. The quoted string passed with each lookup is only the
 * description used when a view is missing or has the wrong type.
 */
package cn.britenor.android.jyq.businessModel.tag.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ShowTagActivity$$ViewBinder<T extends ShowTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so a layout missing any of these ids
        // stops binding at that view instead of leaving a null field behind.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The listener goes on the view just found, and the debouncing wrapper filters out rapid
        // repeat clicks before it forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured as final, so this listener keeps calling the activity even
                // after unbind has nulled its fields.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
        target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
        view = (View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
        target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        // No cast is needed here because the line field is declared as a plain View.
        target.line = view;
        // Each of the three tabs gets its own listener, but all of them forward to the same
        // onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tabBabyShow, "field 'tabBabyShow' and method 'onClick'");
        target.tabBabyShow = finder.castView(view, R.id.tabBabyShow, "field 'tabBabyShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabFav, "field 'tabFav' and method 'onClick'");
        target.tabFav = finder.castView(view, R.id.tabFav, "field 'tabFav'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tabCommodity, "field 'tabCommodity' and method 'onClick'");
        target.tabCommodity = finder.castView(view, R.id.tabCommodity, "field 'tabCommodity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
        target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set during bind stay attached to
        // the views.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.headerTitle = null;
        target.line = null;
        target.tabBabyShow = null;
        target.tabFav = null;
        target.tabCommodity = null;
        target.viewPager = null;
        target.layoutButton = null;
    }
}
