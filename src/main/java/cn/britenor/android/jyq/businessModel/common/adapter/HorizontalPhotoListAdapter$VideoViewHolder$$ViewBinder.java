/*
 * Connects a view holder for one video cell to its layout using ButterKnife. bind looks up four
 * views by resource id and casts them into the holder's fields, and unbind nulls the same fields.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class HorizontalPhotoListAdapter$VideoViewHolder$$ViewBinder<T extends HorizontalPhotoListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
    // The field layoutVideoItem is filled from the view with id layoutItem, which is the same id
    // the photo holder uses for its own layoutItem.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutVideoItem'");
    target.layoutVideoItem = finder.castView(view, R.id.layoutItem, "field 'layoutVideoItem'");
  }

  /**
   * Clears the four bound references.
   */
  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.ivPlay = null;
    target.layoutVideo = null;
    target.layoutVideoItem = null;
  }
}
