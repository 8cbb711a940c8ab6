/*
 * Finds the menu text view and the item layout of a manager menu row by id and stores them in the
 * ViewHolder fields; unbind sets both back to null.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityManagerMenuListAdapter$ViewHolder$$ViewBinder<T extends CommunityManagerMenuListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so a row layout missing tvMenu or layoutItem makes binding raise an
    // error.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  @Override public void unbind(T target) {
    target.tvMenu = null;
    target.layoutItem = null;
  }
}
