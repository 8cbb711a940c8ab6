/*
 * Connects CheckAppPasswordActivity's eleven view fields and its click handler to the views found
 * in source. bind finds each id through finder, casts the view to the field's type and stores it
 * on target. It also attaches listeners to the back layout and the next button, and both listeners
 * call target.onClick. unbind clears the same eleven fields. Every lookup is required, so the
 * layout must contain each id before bind runs.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class CheckAppPasswordActivity$$ViewBinder<T extends CheckAppPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and its message uses the quoted description. A
    // layout missing any one of these views therefore stops binding instead of leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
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
    // No cast is needed because the field is declared as a plain View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'");
    target.tvReceiverMobile = finder.castView(view, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'");
    view = finder.findRequiredView(source, R.id.et_lecang_password, "field 'etLecangPassword'");
    target.etLecangPassword = finder.castView(view, R.id.et_lecang_password, "field 'etLecangPassword'");
    view = finder.findRequiredView(source, R.id.layout_check_password, "field 'layoutCheckPassword'");
    target.layoutCheckPassword = finder.castView(view, R.id.layout_check_password, "field 'layoutCheckPassword'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // This is the same debounced forwarding as the back layout; onClick tells the two sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, and
   * those listeners still hold target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.headerTitle = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.tvReceiverMobile = null;
    target.etLecangPassword = null;
    target.layoutCheckPassword = null;
    target.btnNext = null;
  }
}
