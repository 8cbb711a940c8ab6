/*
 * Binds the withdrawal-success screen's views to its fields. In bind, each view is looked up by
 * resource id in source through the finder, cast to the field's type and stored on target. The
 * close text and the wallet text also get debounced click listeners, and both forward to
 * onViewClicked. unbind clears the same eleven fields, so it belongs after bind and leaves target
 * holding no view references.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class WithdrawSuccessfulActivity$$ViewBinder<T extends WithdrawSuccessfulActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id instead of returning null. The quoted
    // text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This view is both a field and a click target, so the description names both the field and
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_button_left, "field 'tvButtonLeft' and method 'onViewClicked'");
    target.tvButtonLeft = finder.castView(view, R.id.tv_button_left, "field 'tvButtonLeft'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is a plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.iv_icon_completed, "field 'ivIconCompleted'");
    target.ivIconCompleted = finder.castView(view, R.id.iv_icon_completed, "field 'ivIconCompleted'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
    // Second click target; its listener forwards to the same onViewClicked, which tells the two
    // apart by id.
    view = finder.findRequiredView(source, R.id.tvCheckMyWallet, "field 'tvCheckMyWallet' and method 'onViewClicked'");
    target.tvCheckMyWallet = finder.castView(view, R.id.tvCheckMyWallet, "field 'tvCheckMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.tvButtonLeft = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.ivIconCompleted = null;
    target.tvSuccess = null;
    target.tvCheckMyWallet = null;
  }
}
