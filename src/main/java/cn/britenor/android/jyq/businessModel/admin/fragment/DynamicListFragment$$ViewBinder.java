/*
 * Binds DynamicListFragment's six view fields from the inflated layout and clears them again. bind
 * looks up each view by id with findRequiredView and casts it to the type of the target field.
 * ButterKnife's finder fails with an error naming the quoted field if an id is absent. unbind only
 * nulls the same fields and does not touch the views.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class DynamicListFragment$$ViewBinder<T extends DynamicListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveLayout'");
    target.waveLayout = finder.castView(view, R.id.wave_layout, "field 'waveLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.layout_index, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.layout_index, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tvIndex, "field 'title'");
    target.title = finder.castView(view, R.id.tvIndex, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount'");
    target.tvDealCount = finder.castView(view, R.id.tvDealCount, "field 'tvDealCount'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references after this call.
   */
  @Override public void unbind(T target) {
    target.waveLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
    target.titleLayout = null;
    target.title = null;
    target.tvDealCount = null;
  }
}
