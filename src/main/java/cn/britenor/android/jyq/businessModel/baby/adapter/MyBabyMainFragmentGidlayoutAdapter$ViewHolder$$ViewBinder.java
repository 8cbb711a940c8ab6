/*
 * Looks up the four views of a country grid cell by id, casts each to its field type and stores it
 * on the holder, and unbind sets all four back to null. A missing id makes findRequiredView fail,
 * naming the field in its message.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MyBabyMainFragmentGidlayoutAdapter$ViewHolder$$ViewBinder<T extends MyBabyMainFragmentGidlayoutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textNumber, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.textNumber, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = finder.castView(view, R.id.textName, "field 'textName'");
    // The layout id layout_item maps to the field layoutItem, which receives the cell's click
    // listener.
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textNumber = null;
    target.textName = null;
    target.layoutItem = null;
  }
}
