/*
 * Fills the three views of a reason row into a ReasonListAdapter.ViewHolder. bind finds each view
 * by id in the row, casts it to the field's type and stores it, and unbind sets the fields back to
 * null.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReasonListAdapter$ViewHolder$$ViewBinder<T extends ReasonListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required, so an id missing from the row layout, or a view of another type,
    // fails while the holder is being constructed.
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = (CheckBox) finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  @Override
  public void unbind(T target) {
    target.cbSelected = null;
    target.tvTitle = null;
    target.layoutItem = null;
  }
}
