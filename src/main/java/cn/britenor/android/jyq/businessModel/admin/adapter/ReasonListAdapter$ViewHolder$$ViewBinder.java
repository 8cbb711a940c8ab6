/*
 * Binds the reason row's text view and remark edit field to the holder by resource id, casting
 * each to its field type; unbind sets both to null. A missing id makes findRequiredView fail.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReasonListAdapter$ViewHolder$$ViewBinder<T extends ReasonListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.editRemark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.editRemark, "field 'editRemark'");
  }

  @Override public void unbind(T target) {
    target.tvValue = null;
    target.editRemark = null;
  }
}
