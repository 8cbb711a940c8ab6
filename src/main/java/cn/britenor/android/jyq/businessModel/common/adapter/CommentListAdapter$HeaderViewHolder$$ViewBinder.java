/*
 * Fills the four view fields of a comment-list header holder from the inflated header row. bind
 * resolves each id with findRequiredView and casts it to the field's declared type; unbind sets
 * the same four fields back to null. A missing id fails at bind time, so the header layout must
 * contain all four ids.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommentListAdapter$HeaderViewHolder$$ViewBinder<T extends CommentListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blueView, "field 'blueView'");
    // blueView is declared as a plain View, so the found view is stored without a cast.
    target.blueView = view;
    view = finder.findRequiredView(source, R.id.layoutCommentTitle, "field 'layoutCommentTitle'");
    target.layoutCommentTitle = finder.castView(view, R.id.layoutCommentTitle, "field 'layoutCommentTitle'");
    view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    target.blueView = null;
    target.layoutCommentTitle = null;
    target.tvSort = null;
    target.tvCount = null;
  }
}
