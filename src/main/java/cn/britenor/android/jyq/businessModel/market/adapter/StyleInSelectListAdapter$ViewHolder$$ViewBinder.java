/*
 * Attaches the tvStyleName field of a StyleInSelectListAdapter ViewHolder to the tvStyleName view
 * of its row, failing with the field's description if that view is missing. unbind sets the field
 * back to null.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class StyleInSelectListAdapter$ViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.adapter.StyleInSelectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStyleName, "field 'tvStyleName'");
    target.tvStyleName = finder.castView(view, R.id.tvStyleName, "field 'tvStyleName'");
  }

  @Override public void unbind(T target) {
    target.tvStyleName = null;
  }
}
