/*
 * Connects LogisticsManagerActivity's header bar views and its main company list to the activity's
 * fields. bind looks up each required view by id in source, casts it and assigns it. Only the back
 * layout gets a click listener, and that listener calls the activity's no-argument onClick. unbind
 * clears all eight fields.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class LogisticsManagerActivity$$ViewBinder<T extends LogisticsManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The activity's onClick takes no parameters, so the tapped view is not passed on, unlike the
    // other binder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so it is assigned without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.all_logistics_list, "field 'allLogisticsList'");
    // all_logistics_list must exist in the activity layout. The header's inner list is bound
    // separately by the HeaderViewHolder binder.
    target.allLogisticsList = finder.castView(view, R.id.all_logistics_list, "field 'allLogisticsList'");
  }

  /**
   * The listener on the back layout stays attached; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.allLogisticsList = null;
  }
}
