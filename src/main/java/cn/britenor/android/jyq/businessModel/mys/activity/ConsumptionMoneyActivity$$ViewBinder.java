/*
 * Connects ConsumptionMoneyActivity's eleven view fields and its three click targets to the views
 * found in source. bind finds each id through finder, casts the view to the field's type and
 * stores it on target. The back layout, tvWithdraw and tvPay each get a debounced listener that
 * calls target.onClick. unbind clears the same eleven fields. Every lookup is required, so a
 * missing id makes bind throw.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ConsumptionMoneyActivity$$ViewBinder<T extends ConsumptionMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted field name in its message, when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debounced listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so one tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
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
    // No cast is needed because the field type is View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tvMyConsumption, "field 'tvMyConsumption'");
    target.tvMyConsumption = finder.castView(view, R.id.tvMyConsumption, "field 'tvMyConsumption'");
    view = finder.findRequiredView(source, R.id.layoutMyConsumption, "field 'layoutMyConsumption'");
    target.layoutMyConsumption = finder.castView(view, R.id.layoutMyConsumption, "field 'layoutMyConsumption'");
    view = finder.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = finder.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'");
    // The withdraw view gets the same forwarding. A quick double tap here therefore starts only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    // The pay view also forwards to onClick, which creates an order, so debouncing keeps a double
    // tap from creating two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners remain attached to the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.tvMyConsumption = null;
    target.layoutMyConsumption = null;
    target.tvWithdraw = null;
    target.tvPay = null;
  }
}
