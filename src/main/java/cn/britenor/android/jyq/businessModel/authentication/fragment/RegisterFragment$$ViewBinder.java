/*
 * Wires RegisterFragment to its inflated layout. bind finds six views by id, stores each in the
 * fragment field of the same name, and sends clicks on the area-code, verification-code and send
 * buttons to the fragment's single onClick, which tells them apart by view id. unbind nulls all
 * six fields.
 */
package cn.britenor.android.jyq.businessModel.authentication.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method that depend on this id, and it
    // appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.btnAreaCode, "field 'btnAreaCode' and method 'onClick'");
    target.btnAreaCode = finder.castView(view, R.id.btnAreaCode, "field 'btnAreaCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.editVerificationCode, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.editVerificationCode, "field 'editVerificationCode'");
    view = finder.findRequiredView(source, R.id.btnVerificationCode, "field 'btnVerificationCode' and method 'onClick'");
    target.btnVerificationCode = finder.castView(view, R.id.btnVerificationCode, "field 'btnVerificationCode'");
    // The debouncing listener drops any further click until the main looper has processed the
    // first one, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for reading only; the agreement text view gets no listener here.
    view = finder.findRequiredView(source, R.id.textRegisterAgree, "field 'textRegisterAgree'");
    target.textRegisterAgree = finder.castView(view, R.id.textRegisterAgree, "field 'textRegisterAgree'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnAreaCode = null;
    target.editPhone = null;
    target.editVerificationCode = null;
    target.btnVerificationCode = null;
    target.textRegisterAgree = null;
    target.btnSend = null;
  }
}
