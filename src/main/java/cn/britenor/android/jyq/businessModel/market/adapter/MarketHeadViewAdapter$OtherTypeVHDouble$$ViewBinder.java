/*
 * Assigns the grid RecyclerView of an OtherTypeVHDouble by id on bind and clears the field on
 * unbind.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketHeadViewAdapter$OtherTypeVHDouble$$ViewBinder<T extends MarketHeadViewAdapter.OtherTypeVHDouble> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every bound id is required; a layout without recyclerView fails here instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
