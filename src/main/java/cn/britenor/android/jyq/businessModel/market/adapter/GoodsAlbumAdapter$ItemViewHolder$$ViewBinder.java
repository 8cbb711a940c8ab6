/*
 * Connects the picture, description and container views of an album item layout to the holder's
 * fields and nulls them on unbind; findRequiredView throws if any of the three ids is absent from
 * the inflated layout.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class GoodsAlbumAdapter$ItemViewHolder$$ViewBinder<T extends GoodsAlbumAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tvPhotoDesc, "field 'tvPhotoDesc'");
    target.tvPhotoDesc = finder.castView(view, R.id.tvPhotoDesc, "field 'tvPhotoDesc'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Drops the three view references so the holder no longer keeps the item views.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvPhotoDesc = null;
    target.layoutItem = null;
  }
}
