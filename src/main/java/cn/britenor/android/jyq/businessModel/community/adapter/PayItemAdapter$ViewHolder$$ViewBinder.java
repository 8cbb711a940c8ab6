/*
 * Binds the three child views of one pay-option row onto a PayItemAdapter.ViewHolder, looking each
 * up by id in the source view and casting it to the field's type. The string passed with each
 * lookup names the field in the error raised when a required view is missing.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class PayItemAdapter$ViewHolder$$ViewBinder<T extends PayItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.tvPayInfo, "field 'tvPayInfo'");
    target.tvPayInfo = finder.castView(view, R.id.tvPayInfo, "field 'tvPayInfo'");
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
  }

  /**
   * Clears all three view references so the holder no longer points at the inflated row after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.cbSelected = null;
    target.tvPayInfo = null;
    target.layoutItem = null;
  }
}
