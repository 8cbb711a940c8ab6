/*
 * Connects a TabSubMenuListAdapter.ViewHolder to its views. bind looks up the sub-menu text view
 * and the item layout by resource id and stores them in the holder's fields, and unbind sets both
 * fields back to null.
 */
package cn.britenor.android.jyq.widget.tabmenu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class TabSubMenuListAdapter$ViewHolder$$ViewBinder<T extends TabSubMenuListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in ButterKnife's error message if the view is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.tv_sub_menu, "field 'tvSubMenu'");
    target.tvSubMenu = (TextView) finder.castView(view, R.id.tv_sub_menu, "field 'tvSubMenu'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override public void unbind(T target) {
    target.tvSubMenu = null;
    target.layoutItem = null;
  }
}
