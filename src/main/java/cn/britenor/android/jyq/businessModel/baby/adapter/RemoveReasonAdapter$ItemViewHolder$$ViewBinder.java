/*
 * Assigns the ivButton and tvText fields of a removal-reason row holder from its layout, failing
 * with the field name if either id is missing or has the wrong view type, and nulls both fields on
 * unbind.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class RemoveReasonAdapter$ItemViewHolder$$ViewBinder<T extends RemoveReasonAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivButton, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.ivButton, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.ivButton = null;
    target.tvText = null;
  }
}
