/*
 * Binds the logo image and the two text views of BabyCircleAdapter.ItemViewHolder by id from
 * source, and unbind clears the same three fields.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyCircleAdapter$ItemViewHolder$$ViewBinder<T extends BabyCircleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookup calls throw if the id is absent or the view has another type, with the quoted
   * field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSubName, "field 'tvSubName'");
    target.tvSubName = finder.castView(view, R.id.tvSubName, "field 'tvSubName'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.tvSubName = null;
  }
}
