/*
 * Binds the four views the notice list screen needs from its layout onto the activity's fields,
 * and clears them again on unbind. Each lookup is required, so a layout missing any of these ids
 * fails in bind rather than leaving a null field.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class CommunityNoticeAllActivity$$ViewBinder<T extends CommunityNoticeAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and then cast to the field's declared type; the quoted
   * field name appears in the error message if the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  /**
   * Nulls the same four fields so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleBar = null;
    target.tvNoData = null;
  }
}
