/*
 * Connects the ivPhoto view of a DynamicDetailPhotoAdapter photo row to its holder field.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicDetailPhotoAdapter$PhotoViewHolder$$ViewBinder<T extends DynamicDetailPhotoAdapter.PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout has no R.id.ivPhoto view, and castView converts the
    // view to the field's ImageView type.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference so the holder no longer points at the row's ImageView.
    target.ivPhoto = null;
  }
}
