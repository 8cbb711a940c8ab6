/*
 * Connects a view holder for one photo cell to its layout using ButterKnife. bind looks up the
 * four views by resource id and stores them in the holder's fields, failing through the finder if
 * any view is missing or has the wrong type; unbind clears the same four fields.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class HorizontalPhotoListAdapter$PhotoTypeViewHolder$$ViewBinder<T extends HorizontalPhotoListAdapter.PhotoTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the layout must contain ivPhoto, layoutItem, tvShowMore and
   * tvPhotoCount.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore'");
    target.tvShowMore = finder.castView(view, R.id.tvShowMore, "field 'tvShowMore'");
    view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
  }

  /**
   * Nulls the fields so the holder stops referencing the views.
   */
  @Override
  public void unbind(T target) {
    target.ivPhoto = null;
    target.layoutItem = null;
    target.tvShowMore = null;
    target.tvPhotoCount = null;
  }
}
