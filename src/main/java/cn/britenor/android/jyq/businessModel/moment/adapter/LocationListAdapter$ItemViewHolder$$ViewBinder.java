/*
 * Attaches the location row's views to its holder. bind looks up each of six ids as a required
 * view in the source and stores it on the holder, casting it when the field is a TextView or
 * layout. unbind sets all six fields to null so the holder releases them.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class LocationListAdapter$ItemViewHolder$$ViewBinder<T extends LocationListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lines field is typed as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.lines, "field 'lines'");
    target.lines = view;
    view = finder.findRequiredView(source, R.id.tvNoNeedLocation, "field 'tvNoNeedLocation'");
    target.tvNoNeedLocation = finder.castView(view, R.id.tvNoNeedLocation, "field 'tvNoNeedLocation'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation'");
    target.layoutLocation = finder.castView(view, R.id.layoutLocation, "field 'layoutLocation'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Clears exactly the six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.lines = null;
    target.tvNoNeedLocation = null;
    target.tvName = null;
    target.tvAddress = null;
    target.layoutLocation = null;
    target.layoutItem = null;
  }
}
