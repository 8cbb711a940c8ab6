/*
 * Binds the commodity search screen's views onto a SearchCommodityActivity. Each required view is
 * looked up by id, cast to its field type and stored. The track button, the clear icon and the
 * cancel area get debounced click listeners that call the target, and unbind nulls the five view
 * fields afterwards.
 */
package cn.britenor.android.jyq.businessModel.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SearchCommodityActivity$$ViewBinder<T extends SearchCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.search_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The no-data view is found under tvNoData but stored in the field rlNoData.
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.tvNoData, "field 'rlNoData'");
    // The track button is both stored as a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.ibTrack, "field 'ibTrack' and method 'onTrackClick'");
    target.ibTrack = finder.castView(view, R.id.ibTrack, "field 'ibTrack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrackClick();
      }
    });
    // The clear icon and the cancel area share onClick, which tells them apart by the id of the
    // clicked view passed as p0.
    view = finder.findRequiredView(source, R.id.search_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.wave_layout = null;
    target.recyclerView = null;
    target.rlNoData = null;
    target.ibTrack = null;
  }
}
