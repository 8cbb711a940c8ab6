/*
 * Binds the three extra views of the handled-row layout (operator avatar, operator name and the
 * single action label) after the base binder has filled the shared fields. On unbind it clears the
 * base fields first and then these three.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AdminDynamicListAdapter$ViewHolderDeal$$ViewBinder<T extends AdminDynamicListAdapter.ViewHolderDeal> extends AdminDynamicListAdapter$BaseViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields come first, so a missing shared id fails before these lookups run.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivDeal, "field 'ivDeal'");
    target.ivDeal = finder.<ImageView>castView(view, R.id.ivDeal, "field 'ivDeal'");
    view = finder.findRequiredView(source, R.id.tvDealName, "field 'tvDealName'");
    target.tvDealName = finder.<TextView>castView(view, R.id.tvDealName, "field 'tvDealName'");
    view = finder.findRequiredView(source, R.id.tvDeal, "field 'tvDeal'");
    target.tvDeal = finder.<TextView>castView(view, R.id.tvDeal, "field 'tvDeal'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ivDeal = null;
    target.tvDealName = null;
    target.tvDeal = null;
  }
}
