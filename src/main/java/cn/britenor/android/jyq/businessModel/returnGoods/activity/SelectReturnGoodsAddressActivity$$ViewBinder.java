/*
 * Binds SelectReturnGoodsAddressActivity's view fields to its layout and wires its click handler.
 * bind runs once per layout. For each of the fourteen fields it finds the view by id in source,
 * casts it to the field's type and stores it on the target. The back button, the address row and
 * the confirm button also get a listener that forwards to target.onClick. unbind clears the same
 * fields so the target no longer holds the views.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectReturnGoodsAddressActivity$$ViewBinder<T extends SelectReturnGoodsAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup. Every lookup is required, so a layout
   * missing any of these ids fails here with the quoted field description rather than leaving a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // the reset it posts after the first, so a quick double tap on back does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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
    // No cast is needed here because the field is declared as a plain View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view = finder.findRequiredView(source, R.id.rl_address_msg, "field 'rlAddressMsg' and method 'onClick'");
    target.rlAddressMsg = finder.castView(view, R.id.rl_address_msg, "field 'rlAddressMsg'");
    // The whole address row forwards to onClick, which opens address selection for a result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_leave_msg, "field 'etLeaveMsg'");
    target.etLeaveMsg = finder.castView(view, R.id.et_leave_msg, "field 'etLeaveMsg'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The confirm button also forwards to onClick, where a submit happens only once an address id
    // is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order. It removes no click listeners, so those
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvNoAddress = null;
    target.rlAddressMsg = null;
    target.etLeaveMsg = null;
    target.btnOk = null;
  }
}
