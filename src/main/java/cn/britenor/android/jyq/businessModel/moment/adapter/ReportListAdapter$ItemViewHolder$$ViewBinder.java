/*
 * Finds the two row views of a ReportListAdapter item by id, casts them and stores them in the
 * holder's ivButton and tvText fields.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReportListAdapter$ItemViewHolder$$ViewBinder<T extends ReportListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivButton, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.ivButton, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  /**
   * Clears both fields so the holder no longer references the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivButton = null;
    target.tvText = null;
  }
}
