/*
 * Binds the head row's count text view: bind looks up the tvCount id in the source and stores the
 * cast view on the target, and unbind nulls that field.
 */
package cn.britenor.android.jyq.businessModel.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchShopAdapter$HeadView$$ViewBinder<T extends SearchShopAdapter.HeadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.tvCount = null;
  }
}
