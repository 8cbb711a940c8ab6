/*
 * Wires QuestionnaireActivity to its layout: it looks up the title, two text inputs, the photo
 * picker and the send button by id and stores them in the activity's fields. It also attaches
 * debounced click listeners that call btnSendOnClick and backButtonOnClick. findRequiredView makes
 * any missing id an error at bind time. unbind nulls only the five fields; the back button has no
 * field and is reached only through its listener.
 */
package cn.britenor.android.jyq.businessModel.questionnaire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class QuestionnaireActivity$$ViewBinder<T extends QuestionnaireActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.editValue1, "field 'editValue1'");
    target.editValue1 = finder.castView(view, R.id.editValue1, "field 'editValue1'");
    view = finder.findRequiredView(source, R.id.editValue2, "field 'editValue2'");
    target.editValue2 = finder.castView(view, R.id.editValue2, "field 'editValue2'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    // The send button gets both a field and a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'btnSendOnClick'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSendOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_back_button, "method 'backButtonOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.editValue1 = null;
    target.editValue2 = null;
    target.photoPickup = null;
    target.btnSend = null;
  }
}
