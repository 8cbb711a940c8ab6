/*
 * Connects the single image field of a picture-strip holder to its view. bind finds and casts the
 * required id, throwing with the field name if it is missing, and unbind clears the field.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AbleRecommendPictureListAdapter$ItemViewHolder$$ViewBinder<T extends AbleRecommendPictureListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
