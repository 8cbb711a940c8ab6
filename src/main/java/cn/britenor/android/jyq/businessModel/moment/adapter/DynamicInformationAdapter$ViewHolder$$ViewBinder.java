/*
 * Connects the five text views of a DynamicInformationAdapter content row to the holder fields:
 * time, title, content, collapse toggle and link. Each findRequiredView call fails if the content
 * layout lacks that id, so the layout must provide all five.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class DynamicInformationAdapter$ViewHolder$$ViewBinder<T extends DynamicInformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup order has no effect, since each view is found by its own id.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvCollapse, "field 'tvCollapse'");
    target.tvCollapse = finder.castView(view, R.id.tvCollapse, "field 'tvCollapse'");
    view = finder.findRequiredView(source, R.id.tvLink, "field 'tvLink'");
    target.tvLink = finder.castView(view, R.id.tvLink, "field 'tvLink'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCollapse = null;
    target.tvLink = null;
  }
}
