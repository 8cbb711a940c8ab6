/*
 * Fills the three view fields of CollectionMsgNotifyActivity from the inflated layout and later
 * clears them. bind finds each view by its id in source, casts it to the field's declared type and
 * assigns it; unbind nulls the same three fields so the activity stops holding those views.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CollectionMsgNotifyActivity$$ViewBinder<T extends CollectionMsgNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout without one of these ids stops at bind rather than later with a null field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dynamic_search_rel_nodata, "field 'dynamic_search_rel_nodata'");
    target.dynamic_search_rel_nodata = finder.castView(view, R.id.dynamic_search_rel_nodata, "field 'dynamic_search_rel_nodata'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.dynamic_search_rel_nodata = null;
    target.waveSwipeRefreshLayout = null;
  }
}
