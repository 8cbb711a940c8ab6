/*
 * Binds the textView field of ArticleListAdapter.ItemTitleViewHolder to the view with id textView
 * in the source, and clears it on unbind so the holder no longer refers to that view.
 */
package cn.britenor.android.jyq.businessModel.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleListAdapter$ItemTitleViewHolder$$ViewBinder<T extends ArticleListAdapter.ItemTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
