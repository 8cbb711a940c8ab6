/*
 * Binds the holder's description text and row layout to views looked up by id in the row, and
 * clears both on unbind. It is used when the holder constructor calls ButterKnife.bind.
 */
package cn.britenor.android.jyq.businessModel.wishlist.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RegnumListAdapter$ItemViewHolder$$ViewBinder<T extends RegnumListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    // castView fails with the field text when the view found is not a TextView.
    target.tvDesc = (TextView) finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = (View) finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  public void unbind(T target) {
    target.tvDesc = null;
    target.layoutItem = null;
  }
}
