/*
 * Binds the single image view of a MarketOtherAdapter holder by id and releases it on unbind;
 * binding fails if the layout lacks that id.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MarketOtherAdapter$ViewHolder$$ViewBinder<T extends MarketOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
  }
}
