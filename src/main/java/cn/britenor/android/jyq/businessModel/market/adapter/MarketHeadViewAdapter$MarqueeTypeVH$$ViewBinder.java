/*
 * Looks up the title text, marquee view and divider of a MarqueeTypeVH by id, stores them in the
 * holder, and sets all three back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$MarqueeTypeVH$$ViewBinder<T extends MarketHeadViewAdapter.MarqueeTypeVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.mvCustom, "field 'mvCustom'");
    target.mvCustom = finder.castView(view, R.id.mvCustom, "field 'mvCustom'");
    view = finder.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // vLine is typed as a plain View, so the found view is stored without a castView step.
    target.vLine = view;
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.mvCustom = null;
    target.vLine = null;
  }
}
