/*
 * Binds the banner view of a BannerTypeVH holder by id and clears it again on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$BannerTypeVH$$ViewBinder<T extends MarketHeadViewAdapter.BannerTypeVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming field 'banner' if the item layout has no view with this id.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
