/*
 * Binds five required child views of the item layout to a PSViewHolder target by id, casting each
 * to its field's type. unbind resets those five fields to null.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$PSViewHolder$$ViewBinder<T extends MomentListAdapter.PSViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvPraise = finder.castView((View) finder.findRequiredView(source, R.id.tvPraise, "field 'tvPraise'"), R.id.tvPraise, "field 'tvPraise'");
    // The id tv_sending maps to the field tvSending, so the layout name and the field name differ
    // here.
    target.tvSending = finder.castView((View) finder.findRequiredView(source, R.id.tv_sending, "field 'tvSending'"), R.id.tv_sending, "field 'tvSending'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'"), R.id.tvComment, "field 'tvComment'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPraise = null;
    target.tvSending = null;
    target.tvComment = null;
  }
}
