/*
 * Binds PraiseListActivity's views. The header title and the recycler view are looked up as
 * required views and cast into the target's fields. The back button layout gets a debouncing click
 * listener that calls backOnClick. unbind nulls only the two fields; the listener stays on the
 * view.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PraiseListActivity$$ViewBinder<T extends PraiseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // This view is looked up only to attach the listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.recyclerView = null;
  }
}
