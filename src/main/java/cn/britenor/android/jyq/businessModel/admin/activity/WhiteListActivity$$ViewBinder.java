/*
 * Connects the white-list screen's title bar, refresh layout, list view and no-data label to the
 * activity's fields by id, and nulls them on unbind. No click handlers are attached here. Each
 * lookup is required, so a layout lacking any of the four ids fails during bind.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class WhiteListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.admin.activity.WhiteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.wave_layout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
