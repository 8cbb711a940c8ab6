/*
 * Connects MyCommunityListActivity to its layout. bind finds the title bar, the wave refresh
 * layout and the recycler view by id in source, casts each to its field's type and assigns it, and
 * unbind sets all three fields back to null. No click listeners are attached here; the activity
 * sets its own listeners after binding.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class MyCommunityListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.admin.activity.MyCommunityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.wave_layout = null;
    target.recyclerView = null;
  }
}
