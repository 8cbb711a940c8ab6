/*
 * Binds the six view fields of BrandDetailActivity.FootViewHolder from the footer view passed as
 * source, and nulls them in unbind. Every id is required, so the footer layout must contain all
 * six with matching types or binding throws. FootViewHolder's constructor triggers this bind on
 * the footer it is given.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.britenor.android.jyq.R;

public class BrandDetailActivity$FootViewHolder$$ViewBinder<T extends BrandDetailActivity.FootViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // center_view is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.<TextView>castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.layout_show_all, "field 'layoutShowAll'");
    target.layoutShowAll = finder.<RelativeLayout>castView(view, R.id.layout_show_all, "field 'layoutShowAll'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.<TextView>castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.<RelativeLayout>castView(view, R.id.layout_time, "field 'layoutTime'");
  }

  /**
   * Only the holder's references are dropped; the footer views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.centerView = null;
    target.tvText = null;
    target.layoutShowAll = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.layoutTime = null;
  }
}
