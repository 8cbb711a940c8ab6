/*
 * Wires RelatedListActivity's annotated view fields to the views in its layout and connects the
 * back button to the activity's onClick handler. bind takes the activity as target once its
 * content view is set. It looks up each field by id in source and casts it to the field's declared
 * type. A missing required view makes the lookup fail with the quoted field description. unbind
 * clears every field that bind set, so the activity keeps no view references afterwards.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RelatedListActivity$$ViewBinder<T extends RelatedListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        // The back-button view is fetched once into a local because it both fills layoutBackButton
        // and receives the click listener.
        View view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener ignores repeat taps until the current click has been dispatched,
        // so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // line is kept as a plain View, so it is assigned without a cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.relatedListView = finder.castView((View) finder.findRequiredView(source, R.id.relatedList, "field 'relatedListView'"), R.id.relatedList, "field 'relatedListView'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same set that bind assigned, so a later access before
        // rebinding sees null instead of a stale view.
        target.headerTitle = null;
        target.ivBack = null;
        target.layoutBackButton = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.relatedListView = null;
    }
}
