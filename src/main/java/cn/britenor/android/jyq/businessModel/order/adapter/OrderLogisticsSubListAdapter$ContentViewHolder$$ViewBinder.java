/*
 * Finds the five views of one trace row by id, casts them to the holder's field types, and clears
 * them on unbind; every id must be present in the layout.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class OrderLogisticsSubListAdapter$ContentViewHolder$$ViewBinder<T extends OrderLogisticsSubListAdapter.ContentViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_plane, "field 'ivPlane'");
    target.ivPlane = finder.castView(view, R.id.iv_plane, "field 'ivPlane'");
    view = finder.findRequiredView(source, R.id.layout_plane, "field 'layoutPlane'");
    target.layoutPlane = finder.castView(view, R.id.layout_plane, "field 'layoutPlane'");
    view = finder.findRequiredView(source, R.id.tv_trans_info, "field 'tvTransInfo'");
    target.tvTransInfo = finder.castView(view, R.id.tv_trans_info, "field 'tvTransInfo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_product_info, "field 'layoutProductInfo'");
    target.layoutProductInfo = finder.castView(view, R.id.layout_product_info, "field 'layoutProductInfo'");
  }

  @Override
  public void unbind(T target) {
    target.ivPlane = null;
    target.layoutPlane = null;
    target.tvTransInfo = null;
    target.tvTime = null;
    target.layoutProductInfo = null;
  }
}
