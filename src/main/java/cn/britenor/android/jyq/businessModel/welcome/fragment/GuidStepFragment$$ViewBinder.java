/*
 * Binds GuidStepFragment's imageView and btnGo fields to views found in the given source. It
 * routes clicks on btnGo to btnGoOnClick through a debouncing listener. Unbind sets both fields to
 * null but leaves the listener on the view.
 */
package cn.britenor.android.jyq.businessModel.welcome.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class GuidStepFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.welcome.fragment.GuidStepFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // The required-view lookup throws when btnGo is missing; its message names both the field and
    // the click method.
    view = finder.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'btnGoOnClick'");
    target.btnGo = finder.castView(view, R.id.btnGo, "field 'btnGo'");
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap calls btnGoOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnGoOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.btnGo = null;
  }
}
