/*
 * Connects TransferPasswordSettingActivity's annotated fields to the views of its inflated layout,
 * and undoes that link. bind looks up each id on the source, fails on any id that is absent, casts
 * the view to the field's type and stores it on the target. The back area and the next button also
 * get a debounced listener that passes the clicked view to target.onClick, which tells them apart
 * by id. unbind nulls the same fields so the views can be released.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

/**
 * T is bounded by the activity so every field and onClick can be reached directly; for these
 * assignments to compile, the fields must not be private.
 */
public class TransferPasswordSettingActivity$$ViewBinder<T extends TransferPasswordSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when an id is missing, so a
    // layout lacking any of these views fails at bind time rather than later; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not finish
    // twice or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.layout_setting_transfer_password, "field 'layoutSettingTransferPassword'");
    target.layoutSettingTransferPassword = finder.castView(view, R.id.layout_setting_transfer_password, "field 'layoutSettingTransferPassword'");
    view = finder.findRequiredView(source, R.id.tv_password2, "field 'tvPassword2'");
    target.tvPassword2 = finder.castView(view, R.id.tv_password2, "field 'tvPassword2'");
    view = finder.findRequiredView(source, R.id.et_password2, "field 'etPassword2'");
    target.etPassword2 = finder.castView(view, R.id.et_password2, "field 'etPassword2'");
    view = finder.findRequiredView(source, R.id.layout_confirm_transfer_password, "field 'layoutConfirmTransferPassword'");
    target.layoutConfirmTransferPassword = finder.castView(view, R.id.layout_confirm_transfer_password, "field 'layoutConfirmTransferPassword'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.layoutSettingTransferPassword = null;
    target.tvPassword2 = null;
    target.etPassword2 = null;
    target.layoutConfirmTransferPassword = null;
    target.tvTips = null;
    target.btnNext = null;
  }
}
