/*
 * Binds CharacterFragment's wave refresh layout and RecyclerView fields to views found in its
 * layout, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type. unbind nulls both fields, so the fragment stops referencing those views.
 */
package cn.britenor.android.jyq.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

public class CharacterFragment$$ViewBinder<T extends cn.britenor.android.jyq.fragment.CharacterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is only the label used in the error raised when the id is missing or
    // the view has a different type.
    view = (View) finder.findRequiredView(source, R.id.wave_layout, "field 'wave_layout'");
    target.wave_layout = (MyWaveSwipeRefreshLayout) finder.castView(view, R.id.wave_layout, "field 'wave_layout'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.wave_layout = null;
    target.recyclerView = null;
  }
}
