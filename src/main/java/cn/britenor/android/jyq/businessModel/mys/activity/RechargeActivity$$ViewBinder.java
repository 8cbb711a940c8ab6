/*
 * Wires the recharge screen's views into a RechargeActivity and detaches them again. bind looks up
 * each id in source through the Finder, casts the view to the type of the matching field and
 * stores it on the target. The five clickable views also get a DebouncingOnClickListener that
 * forwards to target.onClick, where a single switch on the view id decides what happens. unbind
 * clears every field that bind set. bind needs the layout holding these ids to be in place
 * already, which RechargeActivity ensures by calling setContentView before ButterKnife.bind.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids makes
   * binding fail at that lookup instead of leaving a null field. The quoted description names the
   * field, and its click method where there is one, in the error; the fields after it are not
   * bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. After each findRequiredView it holds the view
    // that the following listener is attached to, so a listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener filters out rapid repeat taps before forwarding a click to
    // target.onClick, so a double tap does not reach the activity twice in a row.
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
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line, view and view2 are declared as plain View on the activity, so the found view is stored
    // without a castView call.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_wallet_balance_title, "field 'tvWalletBalanceTitle'");
    target.tvWalletBalanceTitle = finder.castView(view, R.id.tv_wallet_balance_title, "field 'tvWalletBalanceTitle'");
    view = finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    target.tvWalletBalance = finder.castView(view, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'");
    target.layoutBalance = finder.castView(view, R.id.layout_balance, "field 'layoutBalance'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.layout_pay_type, "field 'layoutPayType'");
    target.layoutPayType = finder.castView(view, R.id.layout_pay_type, "field 'layoutPayType'");
    // The Alipay radio button and its surrounding row both forward to onClick. This lets a tap on
    // either one select that pay type.
    view = finder.findRequiredView(source, R.id.cb_type_alipay, "field 'cbTypeAlipay' and method 'onClick'");
    target.cbTypeAlipay = finder.castView(view, R.id.cb_type_alipay, "field 'cbTypeAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_alypay, "field 'tvTypeAlypay'");
    target.tvTypeAlypay = finder.castView(view, R.id.tv_type_alypay, "field 'tvTypeAlypay'");
    view = finder.findRequiredView(source, R.id.layout_recharge_by_alipay, "field 'layoutRechargeByAlipay' and method 'onClick'");
    target.layoutRechargeByAlipay = finder.castView(view, R.id.layout_recharge_by_alipay, "field 'layoutRechargeByAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WeChat radio button and its row are wired the same way as the Alipay pair, so both reach
    // the same onClick cases.
    view = finder.findRequiredView(source, R.id.cb_type_wechat, "field 'cbTypeWechat' and method 'onClick'");
    target.cbTypeWechat = finder.castView(view, R.id.cb_type_wechat, "field 'cbTypeWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_wechat, "field 'tvTypeWechat'");
    target.tvTypeWechat = finder.castView(view, R.id.tv_type_wechat, "field 'tvTypeWechat'");
    view = finder.findRequiredView(source, R.id.layout_recharge_by_wechat, "field 'layoutRechargeByWechat' and method 'onClick'");
    target.layoutRechargeByWechat = finder.castView(view, R.id.layout_recharge_by_wechat, "field 'layoutRechargeByWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.layout_money, "field 'layoutMoney'");
    target.layoutMoney = finder.castView(view, R.id.layout_money, "field 'layoutMoney'");
    // The recharge button is the last clickable view. Its click reaches recharge() through the
    // btn_recharge case in onClick.
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the same twenty-four fields that bind assigned, in the same order. The click listeners
   * attached in bind are not removed and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvWalletBalanceTitle = null;
    target.tvWalletBalance = null;
    target.layoutBalance = null;
    target.view = null;
    target.tvType = null;
    target.layoutPayType = null;
    target.cbTypeAlipay = null;
    target.tvTypeAlypay = null;
    target.layoutRechargeByAlipay = null;
    target.cbTypeWechat = null;
    target.tvTypeWechat = null;
    target.layoutRechargeByWechat = null;
    target.view2 = null;
    target.tvMoney = null;
    target.etMoney = null;
    target.layoutMoney = null;
    target.btnRecharge = null;
  }
}
