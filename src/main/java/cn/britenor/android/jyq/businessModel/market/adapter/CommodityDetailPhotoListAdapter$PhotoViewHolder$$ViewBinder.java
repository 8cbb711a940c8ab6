/*
 * Binds the image row's three views: bind finds each required id in source and assigns the cast
 * view to the matching holder field, and unbind sets all three back to null.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 * PhotoViewHolder
 */
public class CommodityDetailPhotoListAdapter$PhotoViewHolder$$ViewBinder<T extends CommodityDetailPhotoListAdapter.PhotoViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tvPhotoDesc, "field 'tvPhotoDesc'");
    target.tvPhotoDesc = finder.castView(view, R.id.tvPhotoDesc, "field 'tvPhotoDesc'");
    // Because layoutItem is looked up as a required view, an image-row layout without this id
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Clears every field bound above, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvPhotoDesc = null;
    target.layoutItem = null;
  }
}
