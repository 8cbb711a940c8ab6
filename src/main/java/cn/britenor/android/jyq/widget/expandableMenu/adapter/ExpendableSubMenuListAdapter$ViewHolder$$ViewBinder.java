/*
 * Binds and releases the three views of a sub-menu row holder: bind looks up each required view by
 * id in the source and stores it in the holder's field, and unbind sets those fields back to null
 * so the holder no longer references the views.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ExpendableSubMenuListAdapter$ViewHolder$$ViewBinder<T extends ExpendableSubMenuListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_menu_title, "field 'tvMenuTitle'");
    target.tvMenuTitle = (TextView) finder.castView(view, R.id.tv_menu_title, "field 'tvMenuTitle'");
    view = (View) finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    // The bottom line is kept as a plain View, so it is assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = view;
  }

  @Override public void unbind(T target) {
    target.tvMenuTitle = null;
    target.layoutItem = null;
    target.bottomLine = null;
  }
}
