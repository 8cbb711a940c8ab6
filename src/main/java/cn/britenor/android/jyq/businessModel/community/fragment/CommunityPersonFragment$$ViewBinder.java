/*
 * Binds the refresh layout, recycler view and empty-state text of a CommunityPersonFragment by id,
 * casting each to its field type, and nulls them again on unbind. All three views are required, so
 * bind fails if the layout lacks any of them. No click listeners are attached.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CommunityPersonFragment$$ViewBinder<T extends CommunityPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The wave_layout view is cast to MyWaveSwipeRefreshLayout, so the layout must declare that
    // widget type for the cast to succeed.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
