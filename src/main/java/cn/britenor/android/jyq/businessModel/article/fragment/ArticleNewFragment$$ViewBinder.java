/*
 * Binds the fragment's recyclerView and tvNoData fields to the views with those ids in the given
 * source, failing through the finder when either is absent, and sets both fields back to null on
 * unbind.
 */
package cn.britenor.android.jyq.businessModel.article.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ArticleNewFragment$$ViewBinder<T extends ArticleNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
