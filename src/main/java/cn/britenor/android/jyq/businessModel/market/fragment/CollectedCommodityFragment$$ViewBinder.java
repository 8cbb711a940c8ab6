/*
 * Connects CollectedCommodityFragment's fields to its layout. bind finds the swipe-refresh layout,
 * the list and the empty-data text by id in the given source, and casts each one to its field's
 * type. unbind sets those fields back to null.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CollectedCommodityFragment$$ViewBinder<T extends CollectedCommodityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, so a layout
    // mismatch shows up at bind time.
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    target.waveSwipeRefreshLayout = finder.castView(view, R.id.wave_layout, "field 'waveSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the fragment drop its references to views it no longer shows.
    target.waveSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
