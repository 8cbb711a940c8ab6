/*
 * Connects CollectedDynamicFragment to its inflated view: bind looks up the refresh layout, list
 * and empty-data text by id in the source and stores each in the fragment's matching field. unbind
 * sets all three fields back to null so the fragment no longer refers to those views.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CollectedDynamicFragment$$ViewBinder<T extends CollectedDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is absent, so all three views
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
