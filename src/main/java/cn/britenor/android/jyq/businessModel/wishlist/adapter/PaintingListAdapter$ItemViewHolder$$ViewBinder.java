/*
 * Binds the painting holder's three fields to views looked up by id in the row, and sets them back
 * to null on unbind. Bind must run before the adapter reads any of these fields.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PaintingListAdapter$ItemViewHolder$$ViewBinder<T extends PaintingListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // lines stays a plain View, so it needs no cast. A missing id makes the finder fail, using the
    // given field text.
    view = (View) finder.findRequiredView(source, R.id.lines, "field 'lines'");
    target.lines = (View) view;
    view = (View) finder.findRequiredView(source, R.id.tvPaintingName, "field 'tvPaintingName'");
    target.tvPaintingName = (TextView) finder.castView(view, R.id.tvPaintingName, "field 'tvPaintingName'");
    view = (View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  public void unbind(T target) {
    target.lines = null;
    target.tvPaintingName = null;
    target.layoutItem = null;
  }
}
