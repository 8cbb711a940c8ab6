/*
 * Connects the tvTimeLine text view of a DynamicInformationAdapter timeline row to its holder
 * field.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicInformationAdapter$TimeLineViewHolder$$ViewBinder<T extends DynamicInformationAdapter.TimeLineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the timeline layout has no R.id.tvTimeLine view.
    view = finder.findRequiredView(source, R.id.tvTimeLine, "field 'tvTimeLine'");
    target.tvTimeLine = finder.castView(view, R.id.tvTimeLine, "field 'tvTimeLine'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference held by the timeline holder.
    target.tvTimeLine = null;
  }
}
