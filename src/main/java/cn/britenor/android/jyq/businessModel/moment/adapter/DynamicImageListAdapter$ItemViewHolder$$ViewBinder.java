/*
 * Connects the sdPic image view and the layoutItem container of a DynamicImageListAdapter row to
 * its holder fields.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicImageListAdapter$ItemViewHolder$$ViewBinder<T extends DynamicImageListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if the row layout has no view with that id.
    view = finder.findRequiredView(source, R.id.sd_pic, "field 'sdPic'");
    target.sdPic = finder.castView(view, R.id.sd_pic, "field 'sdPic'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override
  public void unbind(T target) {
    target.sdPic = null;
    target.layoutItem = null;
  }
}
