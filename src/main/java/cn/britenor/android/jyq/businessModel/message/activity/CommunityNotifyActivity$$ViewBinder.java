/*
 * Binds the refresh layout, list and empty-state text of CommunityNotifyActivity to views found by
 * id in source, casting each to its field type; unbind clears the same three fields to null.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CommunityNotifyActivity$$ViewBinder<T extends CommunityNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name in its message, so the
    // layout must keep all three ids.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override public void unbind(T target) {
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tv_nodata = null;
  }
}
