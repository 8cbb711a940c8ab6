/*
 * Binds FunctionListActivity's views and back-button click: bind looks up each required view in
 * source, casts it into the activity's field and links the back button to onViewClicked, while
 * unbind clears the three view fields.
 */
package cn.britenor.android.jyq.businessModel.function.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class FunctionListActivity$$ViewBinder<T extends FunctionListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout; the quoted text only
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.layout_back_button, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * The click listener set in bind stays on the view; only the field references are dropped.
     */
    @Override public void unbind(T target) {
        target.headerTitle = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
