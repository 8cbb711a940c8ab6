/*
 * Binds the LinearLayout that receives the show row's tiles into a ShowTypeVHNew holder and clears
 * it on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$ShowTypeVHNew$$ViewBinder<T extends MarketHeadViewAdapter.ShowTypeVHNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The adapter empties and refills this layout on every bind, so only the container itself is
    // bound here.
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layoutContent, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.layoutContent = null;
  }
}
