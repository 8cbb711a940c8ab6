/*
 * Binds the four views of one close-reason row into an ItemViewHolder: imageRadio and textRadio
 * are cast to their field types, while the two divider views are stored as plain Views. It is
 * reached through ButterKnife.bind in the holder's constructor, once per inflated row, and unbind
 * nulls all four fields.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CloseOrderActivity$ItemViewHolder$$ViewBinder<T extends CloseOrderActivity.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageRadio, "field 'imageRadio'");
    target.imageRadio = finder.castView(view, R.id.imageRadio, "field 'imageRadio'");
    view = finder.findRequiredView(source, R.id.textRadio, "field 'textRadio'");
    target.textRadio = finder.castView(view, R.id.textRadio, "field 'textRadio'");
    view = finder.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.viewLines = view;
    view = finder.findRequiredView(source, R.id.viewLinesLast, "field 'viewLinesLast'");
    target.viewLinesLast = view;
  }

  @Override public void unbind(T target) {
    target.imageRadio = null;
    target.textRadio = null;
    target.viewLines = null;
    target.viewLinesLast = null;
  }
}
