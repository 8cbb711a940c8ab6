/*
 * Fills the content, time, scheduled-time and checkbox fields of MsgHistoryAdapter.ViewHolder from
 * the row layout by resource id. On unbind it nulls them so the holder keeps no view references.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MsgHistoryAdapter$ViewHolder$$ViewBinder<T extends MsgHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type makes binding fail with an
   * error that names the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tv_ordertime'");
    target.tv_ordertime = finder.castView(view, R.id.tv_ordertime, "field 'tv_ordertime'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_time = null;
    target.tv_ordertime = null;
    target.checkBox = null;
  }
}
