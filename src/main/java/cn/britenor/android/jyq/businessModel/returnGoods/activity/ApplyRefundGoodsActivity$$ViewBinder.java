/*
 * Connects the views of ApplyRefundGoodsActivity's layout to the activity's fields and routes
 * their events to its handler methods. bind looks up each view by resource id in the source and
 * casts it to the field's type wherever the field is not a plain View. It attaches debounced click
 * listeners to the refund-reason row, the send button and the back button, and an
 * after-text-changed watcher to the instructions box. unbind clears the same view fields later.
 * The activity calls ButterKnife.bind right after setContentView, before it uses any of these
 * fields.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ApplyRefundGoodsActivity$$ViewBinder<T extends ApplyRefundGoodsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup goes through findRequiredView, so each id must exist in the inflated layout. The
   * string passed along names the field or method that needs the view and is used to describe a
   * failed lookup. The single local view is reused for each id in turn, and any listener is
   * attached to it before it is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarTitle, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbarTitle, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.applyServiceLayoutTitle, "field 'applyServiceLayoutTitle'");
    target.applyServiceLayoutTitle = finder.castView(view, R.id.applyServiceLayoutTitle, "field 'applyServiceLayoutTitle'");
    view = finder.findRequiredView(source, R.id.applyServiceLayoutSelect, "field 'applyServiceLayoutSelect'");
    target.applyServiceLayoutSelect = finder.castView(view, R.id.applyServiceLayoutSelect, "field 'applyServiceLayoutSelect'");
    view = finder.findRequiredView(source, R.id.applyServiceLayout, "field 'applyServiceLayout'");
    // The container rows are held as plain View, so they are assigned without castView; the
    // activity later sets or clears their click listeners itself.
    target.applyServiceLayout = view;
    view = finder.findRequiredView(source, R.id.goodsStateLayoutTitle, "field 'goodsStateLayoutTitle'");
    target.goodsStateLayoutTitle = finder.castView(view, R.id.goodsStateLayoutTitle, "field 'goodsStateLayoutTitle'");
    view = finder.findRequiredView(source, R.id.goodsStateLayoutSelect, "field 'goodsStateLayoutSelect'");
    target.goodsStateLayoutSelect = finder.castView(view, R.id.goodsStateLayoutSelect, "field 'goodsStateLayoutSelect'");
    view = finder.findRequiredView(source, R.id.goodsStateLayout, "field 'goodsStateLayout'");
    target.goodsStateLayout = view;
    view = finder.findRequiredView(source, R.id.refundReasonLayoutTitle, "field 'refundReasonLayoutTitle'");
    target.refundReasonLayoutTitle = finder.castView(view, R.id.refundReasonLayoutTitle, "field 'refundReasonLayoutTitle'");
    view = finder.findRequiredView(source, R.id.refundReasonLayoutSelect, "field 'refundReasonLayoutSelect'");
    target.refundReasonLayoutSelect = finder.castView(view, R.id.refundReasonLayoutSelect, "field 'refundReasonLayoutSelect'");
    view = finder.findRequiredView(source, R.id.refundReasonLayout, "field 'refundReasonLayout' and method 'refundReasonLayoutOnClick'");
    target.refundReasonLayout = view;
    // DebouncingOnClickListener filters quick repeat clicks before calling doClick, so a double
    // tap on the reason row reaches refundReasonLayoutOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refundReasonLayoutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.refundAmountLayoutTitle, "field 'refundAmountLayoutTitle'");
    target.refundAmountLayoutTitle = finder.castView(view, R.id.refundAmountLayoutTitle, "field 'refundAmountLayoutTitle'");
    view = finder.findRequiredView(source, R.id.refundAmountLayoutEditText, "field 'refundAmountLayoutEditText'");
    target.refundAmountLayoutEditText = finder.castView(view, R.id.refundAmountLayoutEditText, "field 'refundAmountLayoutEditText'");
    view = finder.findRequiredView(source, R.id.tvVefundAmountLayoutValue, "field 'tvVefundAmountLayoutValue'");
    target.tvVefundAmountLayoutValue = finder.castView(view, R.id.tvVefundAmountLayoutValue, "field 'tvVefundAmountLayoutValue'");
    view = finder.findRequiredView(source, R.id.refundAmountLayout, "field 'refundAmountLayout'");
    target.refundAmountLayout = view;
    view = finder.findRequiredView(source, R.id.refundInstructionsLayoutEditText, "field 'refundInstructionsLayoutEditText' and method 'refundInstructionsLayoutEditTextAfterTextChanged'");
    // castView gives the field its EditText type, while the watcher below is added through a
    // TextView cast of the same view, because addTextChangedListener is declared on TextView.
    target.refundInstructionsLayoutEditText = finder.castView(view, R.id.refundInstructionsLayoutEditText, "field 'refundInstructionsLayoutEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged forwards anything; the other two callbacks are empty, so the
      // activity sees the whole Editable once each edit is complete.
      @Override public void afterTextChanged(Editable p0) {
        target.refundInstructionsLayoutEditTextAfterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refundInstructionsLayout, "field 'refundInstructionsLayout'");
    target.refundInstructionsLayout = view;
    view = finder.findRequiredView(source, R.id.refundInstructionsLayoutHint, "field 'refundInstructionsLayoutHint'");
    target.refundInstructionsLayoutHint = finder.castView(view, R.id.refundInstructionsLayoutHint, "field 'refundInstructionsLayoutHint'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // The send button uses the same debounced forwarding, so rapid repeated taps reach
    // btnSendOnClick once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llDataLayout, "field 'llDataLayout'");
    target.llDataLayout = finder.castView(view, R.id.llDataLayout, "field 'llDataLayout'");
    view = finder.findRequiredView(source, R.id.textNoDate, "field 'textNoDate'");
    target.textNoDate = finder.castView(view, R.id.textNoDate, "field 'textNoDate'");
    // The back button is bound only for its click and has no field in the activity, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbarBack, "method 'actionbarBackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.actionbarBackOnClick();
      }
    });
  }

  /**
   * Nulls the twenty-one view fields that bind set. Listeners already attached to the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.applyServiceLayoutTitle = null;
    target.applyServiceLayoutSelect = null;
    target.applyServiceLayout = null;
    target.goodsStateLayoutTitle = null;
    target.goodsStateLayoutSelect = null;
    target.goodsStateLayout = null;
    target.refundReasonLayoutTitle = null;
    target.refundReasonLayoutSelect = null;
    target.refundReasonLayout = null;
    target.refundAmountLayoutTitle = null;
    target.refundAmountLayoutEditText = null;
    target.tvVefundAmountLayoutValue = null;
    target.refundAmountLayout = null;
    target.refundInstructionsLayoutEditText = null;
    target.refundInstructionsLayout = null;
    target.refundInstructionsLayoutHint = null;
    target.photoPickup = null;
    target.btnSend = null;
    target.llDataLayout = null;
    target.textNoDate = null;
  }
}
