/*
 * Connects the comment list's header row to its holder: bind looks up each required view by id in
 * the given source and stores it in the target's field, and unbind sets the same fields back to
 * null.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyDetailCommentAdapter$HeaderViewHolder$$ViewBinder<T extends BabyDetailCommentAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blueView, "field 'blueView'");
    target.blueView = view;
    view = finder.findRequiredView(source, R.id.layoutCommentTitle, "field 'layoutCommentTitle'");
    target.layoutCommentTitle = (RelativeLayout) finder.castView(view, R.id.layoutCommentTitle, "field 'layoutCommentTitle'");
  }

  @Override public void unbind(T target) {
    target.blueView = null;
    target.layoutCommentTitle = null;
  }
}
