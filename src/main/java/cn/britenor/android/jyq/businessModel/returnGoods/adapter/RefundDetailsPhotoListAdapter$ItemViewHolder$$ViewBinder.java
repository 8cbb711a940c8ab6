/*
 * Binds the holder's sdPic field to the view with id sd_pic, which must exist and be an ImageView,
 * and sets the field back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RefundDetailsPhotoListAdapter$ItemViewHolder$$ViewBinder<T extends RefundDetailsPhotoListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sd_pic, "field 'sdPic'");
    target.sdPic = (ImageView) finder.castView(view, R.id.sd_pic, "field 'sdPic'");
  }

  /**
   * Clearing the reference lets the holder drop the view it no longer uses.
   */
  @Override public void unbind(T target) {
    target.sdPic = null;
  }
}
