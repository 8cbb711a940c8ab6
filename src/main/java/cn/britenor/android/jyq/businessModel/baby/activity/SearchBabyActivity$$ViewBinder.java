/*
 * Connects SearchBabyActivity's four view fields and its onClick(View) handler to views in the
 * source layout. Each id is looked up as required and cast to the field's type, so bind fails on a
 * layout that lacks any of them. It must run after the content view is set.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SearchBabyActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.baby.activity.SearchBabyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.search_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.wave_layout, "field 'waveLayout'");
    target.waveLayout = finder.castView(view, R.id.wave_layout, "field 'waveLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ibTrack, "field 'ibTrack'");
    target.ibTrack = finder.castView(view, R.id.ibTrack, "field 'ibTrack'");
    // Both the delete and the cancel views get a debounced listener that forwards to
    // onClick(View), where the view id picks the action.
    view = finder.findRequiredView(source, R.id.search_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the four view references. The listeners set in bind are left in place.
    target.etSearch = null;
    target.waveLayout = null;
    target.recyclerView = null;
    target.ibTrack = null;
  }
}
