/*
 * Sets the fragment's recyclerView field to the view with id recyclerView found in the given
 * source and sets it back to null in unbind, which ArticleMyFragment runs from onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.article.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class ArticleMyFragment$$ViewBinder<T extends ArticleMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
