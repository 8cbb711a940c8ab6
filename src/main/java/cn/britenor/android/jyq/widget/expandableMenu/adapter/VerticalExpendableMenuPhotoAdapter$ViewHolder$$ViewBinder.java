/*
 * Fills the ivPhoto, tvName and layoutItem fields of a photo row holder by looking up their ids in
 * the inflated row, and sets them to null again on unbind.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class VerticalExpendableMenuPhotoAdapter$ViewHolder$$ViewBinder<T extends VerticalExpendableMenuPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row has no view with that id.
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.ivPhoto = null;
    target.tvName = null;
    target.layoutItem = null;
  }
}
