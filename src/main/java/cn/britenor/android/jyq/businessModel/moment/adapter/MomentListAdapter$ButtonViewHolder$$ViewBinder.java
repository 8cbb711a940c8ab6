/*
 * Binds a row holding a plain view and a tvSort view, and clears both on unbind.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$ButtonViewHolder$$ViewBinder<T extends MomentListAdapter.ButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No castView call here because the field takes a View as found, so any view class carrying
    // this id is accepted.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.tvSort = null;
  }
}
