/*
 * Connects the recharge-success screen's views to a RechargeSuccessfulActivity. bind finds each
 * required id in source, casts the view to its field's type and stores it. The back container and
 * the check-wallet text also get a debouncing click listener that calls target.onClick. unbind
 * nulls the same eleven fields that bind set.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RechargeSuccessfulActivity$$ViewBinder<T extends RechargeSuccessfulActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes binding fail at the first id missing from the layout, and the quoted
   * field description appears in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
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
    // line is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    target.tvWalletBalance = finder.castView(view, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    view = finder.findRequiredView(source, R.id.layout_successful, "field 'layoutSuccessful'");
    target.layoutSuccessful = finder.castView(view, R.id.layout_successful, "field 'layoutSuccessful'");
    // A click on the check-wallet text reaches onClick, where it only finishes the screen.
    view = finder.findRequiredView(source, R.id.tv_check_wellet, "field 'tvCheckWellet' and method 'onClick'");
    target.tvCheckWellet = finder.castView(view, R.id.tv_check_wellet, "field 'tvCheckWellet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears each field bind set; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.ivIcon = null;
    target.tvWalletBalance = null;
    target.layoutSuccessful = null;
    target.tvCheckWellet = null;
  }
}
