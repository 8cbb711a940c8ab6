/*
 * Connects MyIntergraListActivity's view fields to the views of its inflated layout, wires the
 * back button, and clears those fields again on unbind. bind looks up each required view by id,
 * casts it to the field's type and assigns it. If an id is missing, findRequiredView fails, and
 * its message quotes the field or method text.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class MyIntergraListActivity$$ViewBinder<T extends MyIntergraListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The back button is looked up only to attach a debouncing listener that calls backOnClick, so
    // no field holds it and unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvNoData = null;
    target.headerTitle = null;
    target.swipeRefreshLayout = null;
  }
}
