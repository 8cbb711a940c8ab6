/*
 * Connects the invitation-input screen's fields and handlers to views found in the given source.
 * Each required view is looked up by id and cast into its field. The code input passes every text
 * change on to editInputCodeOnTextChanged. The send button and the back area pass clicks through
 * debouncing listeners to btnSendOnClick and backOnClick. unbind clears the five view fields but
 * leaves the listeners in place on the views.
 */
package cn.britenor.android.jyq.businessModel.invitation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class InputInvitationActivity$$ViewBinder<T extends InputInvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.imageHead, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.imageHead, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.editInputCode, "field 'editInputCode' and method 'editInputCodeOnTextChanged'");
    target.editInputCode = finder.castView(view, R.id.editInputCode, "field 'editInputCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editInputCodeOnTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // so a fast double tap calls btnSendOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invitation_activity_input, "field 'invitationActivityInput'");
    target.invitationActivityInput = finder.castView(view, R.id.invitation_activity_input, "field 'invitationActivityInput'");
    // The back area gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.imageHead = null;
    target.editInputCode = null;
    target.btnSend = null;
    target.invitationActivityInput = null;
  }
}
