/*
 * Assigns the single tvText field of a search-attribute row holder from its layout, failing with
 * the field name if the view is missing or not a TextView, and clears it on unbind.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SearchAttributeAdapter$ItemViewHolder$$ViewBinder<T extends SearchAttributeAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
  }
}
