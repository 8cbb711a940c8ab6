/*
 * Injects the street picker's three views and its back-button handler. bind finds each id with
 * findRequiredView, casts the view into the field, and sets a debouncing listener that calls
 * actionbarBackOnClick. unbind sets the fields back to null.
 */
package cn.britenor.android.jyq.businessModel.address.activity.select;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectStreetActivity$$ViewBinder<T extends SelectStreetActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing view id throws at bind time, so the street layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    // The back view is used only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    // Quick repeated taps are debounced, so the screen finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.actionbarBackOnClick();
      }
    });
  }

  /**
   * Only fields are nulled; the listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
    target.actionbarTitle = null;
  }
}
