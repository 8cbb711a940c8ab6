/*
 * Connects WelcomeActivity's ivWelcome field to the view with id iv_welcome when ButterKnife binds
 * it, and sets the field back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.welcome.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class WelcomeActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no iv_welcome view; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_welcome, "field 'ivWelcome'");
    target.ivWelcome = finder.castView(view, R.id.iv_welcome, "field 'ivWelcome'");
  }

  @Override
  public void unbind(T target) {
    target.ivWelcome = null;
  }
}
