/*
 * Binds the ViewPager and its surrounding RelativeLayout for a ShowTypeVH by id and sets both back
 * to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$ShowTypeVH$$ViewBinder<T extends MarketHeadViewAdapter.ShowTypeVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The adapter's touch listener on rlCyclic forwards drags to viewPager, so both ids must be in
    // the same item layout.
    view = finder.findRequiredView(source, R.id.rlCyclic, "field 'rlCyclic'");
    target.rlCyclic = finder.castView(view, R.id.rlCyclic, "field 'rlCyclic'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.rlCyclic = null;
  }
}
