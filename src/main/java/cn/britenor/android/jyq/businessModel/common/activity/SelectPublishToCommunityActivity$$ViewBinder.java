/*
 * Connects SelectPublishToCommunityActivity's view fields to its layout and routes back-button
 * clicks to onViewClicked. bind resolves each field by id from source and casts it to the field's
 * type. It fails with the quoted description if a required view is absent. unbind nulls the same
 * nine fields, so no view references outlive the binding.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectPublishToCommunityActivity$$ViewBinder<T extends SelectPublishToCommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvButtonLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft'"), R.id.tv_button_left, "field 'tvButtonLeft'");
        // The view is looked up once into a local because it both fills layoutBackButton and gets
        // the click listener.
        View view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onViewClicked'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // Debouncing ignores repeat taps until the current click has been dispatched, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // line keeps the plain View type, so it is assigned without a cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the activity drop its hold on the layout's views once
        // unbound.
        target.headerTitle = null;
        target.ivBack = null;
        target.tvButtonLeft = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.recyclerview = null;
    }
}
