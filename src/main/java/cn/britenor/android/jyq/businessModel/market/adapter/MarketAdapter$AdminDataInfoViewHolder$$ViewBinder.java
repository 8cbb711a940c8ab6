/*
 * Connects the date and deal-count text views of a MarketAdapter admin row holder to views in its
 * layout by id, and releases them on unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketAdapter$AdminDataInfoViewHolder$$ViewBinder<T extends MarketAdapter.AdminDataInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field when the id is absent, so the row layout
    // must contain both views.
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvDealCount, "field 'tvDealCount'");
    target.tvDealCount = finder.castView(view, R.id.tvDealCount, "field 'tvDealCount'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvDealCount = null;
  }
}
