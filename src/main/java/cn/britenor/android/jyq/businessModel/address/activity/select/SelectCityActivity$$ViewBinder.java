/*
 * Binds SelectCityActivity's refresh layout, list and title into its fields and makes the back
 * view call actionbarBackOnClick through a debouncing listener. unbind later nulls the three
 * fields that bind filled.
 */
package cn.britenor.android.jyq.businessModel.address.activity.select;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    // The back view is looked up only to attach the listener, so it has no field to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionbarBackOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
    target.actionbarTitle = null;
  }
}
