/*
 * Ties the fields of an UpdatePasswordStep1Activity to views found in the given source, and routes
 * clicks on the area-code, send-code, send and back views to the activity's handlers. Each lookup
 * goes through findRequiredView, which fails with the quoted description when the layout lacks
 * that id. castView then gives the view the type of its field. Every listener is a
 * DebouncingOnClickListener, so rapid repeated taps collapse into one handler call instead of
 * starting several requests.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class UpdatePasswordStep1Activity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordStep1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btnAreaCode, "field 'btnAreaCode' and method 'btnAreaCodeOnClick'");
    target.btnAreaCode = finder.castView(view, R.id.btnAreaCode, "field 'btnAreaCode'");
    // The listener goes on the same view just stored in btnAreaCode. Setting a click listener also
    // makes the view clickable, and the activity adjusts that later for its send button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnAreaCodeOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.editVerificationCode, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.editVerificationCode, "field 'editVerificationCode'");
    view = finder.findRequiredView(source, R.id.btnVerificationCode, "field 'btnVerificationCode' and method 'btnVerificationCodeOnClick'");
    target.btnVerificationCode = finder.castView(view, R.id.btnVerificationCode, "field 'btnVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnVerificationCodeOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    // The back area is looked up only for its listener and has no field.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  /**
   * Clears only the six fields that bind assigned; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.btnAreaCode = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.btnVerificationCode = null;
    target.btnSend = null;
  }
}
