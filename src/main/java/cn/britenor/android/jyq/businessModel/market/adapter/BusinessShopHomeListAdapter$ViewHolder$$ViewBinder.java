/*
 * Fills a home-list row holder's title, show-all and grid fields from the row view by resource id,
 * and clears them again on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BusinessShopHomeListAdapter$ViewHolder$$ViewBinder<T extends BusinessShopHomeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and castView casts to each field's declared type,
    // so the row layout must hold all three views with matching types.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvShowAll, "field 'tvShowAll'");
    target.tvShowAll = finder.castView(view, R.id.tvShowAll, "field 'tvShowAll'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvShowAll = null;
    target.recyclerView = null;
  }
}
