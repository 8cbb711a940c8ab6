/*
 * Binds the header's title layout and inner company list into a HeaderViewHolder. The source is
 * the inflated header view handed to ButterKnife.bind(this, view), so both ids must exist in that
 * header layout. unbind nulls the two fields.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class LogisticsManagerActivity$HeaderViewHolder$$ViewBinder<T extends LogisticsManagerActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_default_title, "field 'layoutDefaultTitle'");
    target.layoutDefaultTitle = finder.castView(view, R.id.layout_default_title, "field 'layoutDefaultTitle'");
    view = finder.findRequiredView(source, R.id.comment_logistics_list, "field 'commentLogisticsList'");
    target.commentLogisticsList = finder.castView(view, R.id.comment_logistics_list, "field 'commentLogisticsList'");
  }

  @Override public void unbind(T target) {
    target.layoutDefaultTitle = null;
    target.commentLogisticsList = null;
  }
}
