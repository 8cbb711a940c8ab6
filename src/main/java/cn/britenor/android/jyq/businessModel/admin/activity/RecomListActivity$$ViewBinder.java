/*
 * Binds RecomListActivity's refresh layout and list view to their fields by view id, and clears
 * both fields again on unbind.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class RecomListActivity$$ViewBinder<T extends RecomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the field's type.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
  }
}
