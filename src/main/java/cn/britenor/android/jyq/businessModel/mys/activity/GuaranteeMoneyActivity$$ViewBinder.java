/*
 * Connects GuaranteeMoneyActivity's layout views to its fields and sends their clicks to the
 * activity. bind looks up each required view by id in source, casts it to the field's type and
 * assigns it to the target. The back layout, withdraw view and pay view each get a debouncing
 * listener that forwards the tapped view to target.onClick(View). unbind clears the same eleven
 * fields, so bind must run before the activity reads any of them.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class GuaranteeMoneyActivity$$ViewBinder<T extends GuaranteeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops rapid repeat taps. The tapped view is passed on because the
    // activity's single onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvMyGuaranteeMoney, "field 'tvMyGuaranteeMoney'");
    target.tvMyGuaranteeMoney = finder.castView(view, R.id.tvMyGuaranteeMoney, "field 'tvMyGuaranteeMoney'");
    view = finder.findRequiredView(source, R.id.layoutMyConsumption, "field 'layoutMyConsumption'");
    target.layoutMyConsumption = finder.castView(view, R.id.layoutMyConsumption, "field 'layoutMyConsumption'");
    view = finder.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = finder.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'");
    // The withdraw view triggers a network request in the activity, so debouncing also keeps a
    // double tap from sending it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.tvMyGuaranteeMoney = null;
    target.layoutMyConsumption = null;
    target.tvWithdraw = null;
    target.tvPay = null;
  }
}
