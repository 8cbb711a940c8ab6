/*
 * Binds the single tvInfoTitle view of an information row and clears it on unbind. Binding fails
 * if the row layout has no R.id.tvInfoTitle.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$InformationViewHolder$$ViewBinder<T extends MomentListAdapter.InformationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvInfoTitle, "field 'tvInfoTitle'");
    target.tvInfoTitle = finder.castView(view, R.id.tvInfoTitle, "field 'tvInfoTitle'");
  }

  @Override public void unbind(T target) {
    target.tvInfoTitle = null;
  }
}
