/*
 * Binds the photo-type title row: bind looks up the required tvPhotoTypeTitle view inside source
 * and stores it, cast, on the holder. unbind clears that field so the holder no longer holds the
 * view.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

/**
 *PhotoTypeViewHolder
 */
public class CommodityDetailPhotoListAdapter$PhotoTypeViewHolder$$ViewBinder<T extends CommodityDetailPhotoListAdapter.PhotoTypeViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The description string names the field, so a layout without this id fails with a message
   * naming it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPhotoTypeTitle, "field 'tvPhotoTypeTitle'");
    target.tvPhotoTypeTitle = finder.castView(view, R.id.tvPhotoTypeTitle, "field 'tvPhotoTypeTitle'");
  }

  @Override public void unbind(T target) {
    target.tvPhotoTypeTitle = null;
  }
}
