/*
 * Connects UpdatePasswordIsLoginActivity to its layout. bind assigns the title, the old and new
 * password fields and the send button by id. It attaches debounced click listeners that call
 * btnSendOnClick and layoutBackButtonOnClick. unbind clears the four stored views.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class UpdatePasswordIsLoginActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordIsLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.editOldPassworld, "field 'editOldPassworld'");
    target.editOldPassworld = finder.castView(view, R.id.editOldPassworld, "field 'editOldPassworld'");
    view = finder.findRequiredView(source, R.id.editNewPassworld, "field 'editNewPassworld'");
    target.editNewPassworld = finder.castView(view, R.id.editNewPassworld, "field 'editNewPassworld'");
    // The send button is both stored and clickable, so one lookup feeds the field assignment and
    // the listener below.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    // The back button gets a listener but no field, which is why unbind leaves it out. Reusing the
    // view variable is fine because the send button's listener is already attached.
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.editOldPassworld = null;
    target.editNewPassworld = null;
    target.btnSend = null;
  }
}
