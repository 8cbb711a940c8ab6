/*
 * Binds the title bar, list, empty-state text and refresh layout of CommunityJoinNotifyActivity.
 * bind finds each view by id in source, casts it to the field's declared type and assigns it;
 * unbind clears the same four fields to null.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class CommunityJoinNotifyActivity$$ViewBinder<T extends CommunityJoinNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks that
    // id, so a changed layout surfaces here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
    target.tv_nodata = null;
    target.waveSwipeRefreshLayout = null;
  }
}
