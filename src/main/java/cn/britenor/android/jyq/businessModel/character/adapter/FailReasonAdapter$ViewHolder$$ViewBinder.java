/*
 * Connects a FailReasonAdapter.ViewHolder to its row: bind finds R.id.tvTip, fails if it is
 * missing, and casts it into tvTip; unbind sets the field back to null.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FailReasonAdapter$ViewHolder$$ViewBinder<T extends FailReasonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
  }

  @Override public void unbind(T target) {
    target.tvTip = null;
  }
}
