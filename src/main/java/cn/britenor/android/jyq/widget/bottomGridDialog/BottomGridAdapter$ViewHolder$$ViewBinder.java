/*
 * ButterKnife binder for BottomGridAdapter.ViewHolder. bind looks up the image, title and notice
 * views in the item layout by id and casts them into the holder's fields. unbind sets those three
 * fields back to null.
 */
package cn.britenor.android.jyq.widget.bottomGridDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class BottomGridAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.widget.bottomGridDialog.BottomGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, quoting the field description, when an id is missing from the
    // inflated view, so the item layout must contain all three ids.
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = (ImageView) finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_text, "field 'itemText'");
    target.itemText = (TextView) finder.castView(view, R.id.item_text, "field 'itemText'");
    view = finder.findRequiredView(source, R.id.item_notice, "field 'itemNotice'");
    target.itemNotice = (TextView) finder.castView(view, R.id.item_notice, "field 'itemNotice'");
  }

  @Override
  public void unbind(T target) {
    target.itemImage = null;
    target.itemText = null;
    target.itemNotice = null;
  }
}
