/*
 * Finds the community list, the wave refresh layout, the title bar and the total-count text in
 * HisCreateCommunityActivity's layout by id and assigns them to its fields; unbind nulls them.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;

import cn.britenor.android.jyq.R;

public class HisCreateCommunityActivity$$ViewBinder<T extends cn.britenor.android.jyq.activity.HisCreateCommunityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the quoted field,
    // so the layout must define all four ids.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
  }

  /**
   * Clears all four view references after unbinding; the views must be bound again before further
   * use.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.waveSwipeRefreshLayout = null;
    target.titleBar = null;
    target.tvTotal = null;
  }
}
