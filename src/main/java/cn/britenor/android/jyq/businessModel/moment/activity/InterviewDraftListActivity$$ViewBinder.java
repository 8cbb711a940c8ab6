/*
 * Binds InterviewDraftListActivity's header title, list and empty-state text views to its fields.
 * It also attaches two debounced click listeners: the empty-state text calls tvNoDataOnClick and
 * the back button layout calls backOnClick. unbind clears only the three view fields and does not
 * remove the listeners from the views.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class InterviewDraftListActivity$$ViewBinder<T extends InterviewDraftListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The same view is stored in tvNoData and also given a click listener, so the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData' and method 'tvNoDataOnClick'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvNoDataOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
