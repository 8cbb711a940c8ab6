/*
 * Wires CloseOrderActivity's views and click handlers through ButterKnife. bind looks up each
 * required view in source by resource id, casts it to the target field's type and stores it. It
 * also hooks the confirm button and the back layout to the activity's buttonOnClick and
 * layoutBackButtonOnClick through debouncing listeners, which drop rapid repeat clicks. unbind
 * nulls every view field, while the listeners stay on the views. A missing id makes
 * findRequiredView fail, with an error naming the field or method given in its description string.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CloseOrderActivity$$ViewBinder<T extends CloseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    // scrollView is declared as a plain View, so it is stored without a cast.
    target.scrollView = view;
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.radioGroupLayout, "field 'radioGroupLayout'");
    target.radioGroupLayout = finder.castView(view, R.id.radioGroupLayout, "field 'radioGroupLayout'");
    view = finder.findRequiredView(source, R.id.textPrompt, "field 'textPrompt'");
    target.textPrompt = finder.castView(view, R.id.textPrompt, "field 'textPrompt'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'buttonOnClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.buttonOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'layoutBackButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.layoutBackButtonOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.scrollView = null;
    target.textTitle = null;
    target.radioGroupLayout = null;
    target.textPrompt = null;
    target.button = null;
  }
}
