/*
 * Fills the rvHorizontal field of a ClassifiedTypeVH from its item view by id, and sets it back to
 * null on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$ClassifiedTypeVH$$ViewBinder<T extends MarketHeadViewAdapter.ClassifiedTypeVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvHorizontal, "field 'rvHorizontal'");
    target.rvHorizontal = finder.castView(view, R.id.rvHorizontal, "field 'rvHorizontal'");
  }

  /**
   * Dropping the reference stops the holder from keeping the RecyclerView once unbound.
   */
  @Override public void unbind(T target) {
    target.rvHorizontal = null;
  }
}
