/*
 * Binds three views of a TabMenu, found by id in the source view, into its fields: the sort-type
 * label, the sort layout and the tab grid. It also routes clicks on the sort layout to the
 * target's onClick. unbind clears the same three fields.
 */
package cn.britenor.android.jyq.widget.tabmenu.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class TabMenu$$ViewBinder<T extends cn.britenor.android.jyq.widget.tabmenu.view.TabMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType'");
    target.tvSortType = (TextView) finder.castView(view, R.id.tv_sort_type, "field 'tvSortType'");
    // One view lookup serves both the layoutSort field and the click target, so the listener below
    // is attached to this same view.
    view = finder.findRequiredView(source, R.id.layout_sort, "field 'layoutSort' and method 'onClick'");
    target.layoutSort = (FrameLayout) finder.castView(view, R.id.layout_sort, "field 'layoutSort'");
    // DebouncingOnClickListener ignores a click that arrives while one just handled is still in
    // flight, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sub_menu_container, "field 'layoutSubMenuContainer'");
    target.layoutSubMenuContainer = (RecyclerView) finder.castView(view, R.id.layout_sub_menu_container, "field 'layoutSubMenuContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the inflated views after unbinding.
    target.tvSortType = null;
    target.layoutSort = null;
    target.layoutSubMenuContainer = null;
  }
}
