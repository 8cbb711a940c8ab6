/*
 * Wires the four view fields of MainMenuAdapter.ViewHolder to views in an inflated row and later
 * releases them. bind looks up each id through the ButterKnife Finder, which reports a missing
 * view using the quoted field name, then casts the view to the field's type. unbind sets the same
 * four fields back to null, so bind must run again before the holder is used.
 */
package cn.britenor.android.jyq.widget.mainmenu;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MainMenuAdapter$ViewHolder$$ViewBinder<T extends MainMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each id's find-and-cast pair is independent of the
    // others.
    View view;
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvNewDataCount, "field 'tvNewDataCount'");
    target.tvNewDataCount = finder.castView(view, R.id.tvNewDataCount, "field 'tvNewDataCount'");
  }

  /**
   * Clears exactly the fields bind set, dropping the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tvMenu = null;
    target.layoutItem = null;
    target.ivIcon = null;
    target.tvNewDataCount = null;
  }
}
