/*
 * Binds the seven header-row views of BabyAdapter.HeaderViewHolder to its fields, and clears them
 * again. bind looks up each view in source by its resource id and casts it to the field's type.
 * unbind sets the same seven fields back to null, so the holder no longer refers to its views.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BabyAdapter$HeaderViewHolder$$ViewBinder<T extends BabyAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView throws, naming the quoted field, when the id is
   * absent from source, and castView throws the same way when the view's class does not fit the
   * field, such as a non-RoundedImageView for ivPic.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvBrand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tvBrand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tvLeft, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tvRight1, "field 'tvRight1'");
    target.tvRight1 = finder.castView(view, R.id.tvRight1, "field 'tvRight1'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.tvType = null;
    target.tvLeft = null;
    target.tvRight1 = null;
  }
}
