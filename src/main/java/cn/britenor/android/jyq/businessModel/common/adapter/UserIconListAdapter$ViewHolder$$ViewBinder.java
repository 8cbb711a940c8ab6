/*
 * Fills the border image, photo and item layout of a user-icon row into a
 * UserIconListAdapter.ViewHolder, each found by id and cast to its field type. unbind nulls all
 * three, so the holder keeps no view references.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class UserIconListAdapter$ViewHolder$$ViewBinder<T extends UserIconListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivPhotoBorder and ivPhoto are both cast to CircleImageView, so the row layout must declare
    // that type for each id, or the cast fails when the holder is built.
    view = finder.findRequiredView(source, R.id.ivPhotoBorder, "field 'ivPhotoBorder'");
    target.ivPhotoBorder = (CircleImageView) finder.castView(view, R.id.ivPhotoBorder, "field 'ivPhotoBorder'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (CircleImageView) finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivPhotoBorder = null;
    target.ivPhoto = null;
    target.layoutItem = null;
  }
}
