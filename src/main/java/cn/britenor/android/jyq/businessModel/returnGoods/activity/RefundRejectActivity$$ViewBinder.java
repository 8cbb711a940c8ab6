/*
 * Connects the views of the refund rejection screen to the fields of a RefundRejectActivity and
 * wires its back and submit views to the activity's onClick. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. unbind later clears the same
 * eleven fields, so bind must run before any of those fields is read.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

public class RefundRejectActivity$$ViewBinder<T extends RefundRejectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not in source, and castView checks the found view
    // against the field's type. The text argument names the field in that error message.
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    View view;
    // The view is kept in a local because it is both stored in a field and given a click listener.
    // Only the back layout and the submit button are handled this way.
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = (RelativeLayout) finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.ivButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
    target.tvButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
    target.layoutRightButton = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    // line is declared as a plain View, so no cast is needed.
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.spinnerRejectType = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_reject_type, "field 'spinnerRejectType'"), R.id.spinner_reject_type, "field 'spinnerRejectType'");
    target.etNote = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_note, "field 'etNote'"), R.id.et_note, "field 'etNote'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Submit shares onClick with the back layout, and onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoPickup = (PhotoPickup) finder.castView((View) finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'"), R.id.photoPickup, "field 'photoPickup'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still refer
   * to target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.spinnerRejectType = null;
    target.etNote = null;
    target.btnSubmit = null;
    target.photoPickup = null;
  }
}
