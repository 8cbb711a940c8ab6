/*
 * Binds and releases the three header widgets (title text, time text and the title container) that
 * make up the whole closed row held by RefundDetailsAdapter.ViewHolderClosed; bind fails on a
 * missing id, and unbind nulls all three fields.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsAdapter$ViewHolderClosed$$ViewBinder<T extends RefundDetailsAdapter.ViewHolderClosed> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any layout used with this holder must contain all three ids, since each lookup is required
    // rather than optional.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.layoutTitle = null;
  }
}
