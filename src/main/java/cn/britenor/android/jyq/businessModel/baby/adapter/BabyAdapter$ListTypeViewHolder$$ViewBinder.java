/*
 * Binds the three views of BabyAdapter.ListTypeViewHolder (the nested recyclerView, the title and
 * the more text) by id from source, and unbind clears them again.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyAdapter$ListTypeViewHolder$$ViewBinder<T extends BabyAdapter.ListTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
  }

  /**
   * Nulls exactly the fields that bind set, so a released holder keeps no reference to its views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvMore = null;
  }
}
