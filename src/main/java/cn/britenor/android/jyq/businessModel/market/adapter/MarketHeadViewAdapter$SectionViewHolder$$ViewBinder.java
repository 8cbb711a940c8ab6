/*
 * Binds the title text and divider line of a SectionViewHolder by id and clears both on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$SectionViewHolder$$ViewBinder<T extends MarketHeadViewAdapter.SectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEvaTitle, "field 'tvEvaTitle'");
    target.tvEvaTitle = finder.castView(view, R.id.tvEvaTitle, "field 'tvEvaTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is stored without a cast; a missing id still fails
    // in findRequiredView above.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.tvEvaTitle = null;
    target.line = null;
  }
}
