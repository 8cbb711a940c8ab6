/*
 * Binds the header title, password field and send button of an UpdatePasswordStep2Activity, and
 * forwards clicks on the send button and the back area to its handlers. findRequiredView fails
 * with the quoted text when an id is absent from the layout. Each click passes through a
 * DebouncingOnClickListener, so rapid repeated taps are dropped. The back area gets only a
 * listener, so unbind clears just the three stored views.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class UpdatePasswordStep2Activity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordStep2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.editPassworld, "field 'editPassworld'");
    target.editPassworld = finder.castView(view, R.id.editPassworld, "field 'editPassworld'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.editPassworld = null;
    target.btnSend = null;
  }
}
