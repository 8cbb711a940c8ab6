/*
 * Binds the header views of SelectClassActivity for ButterKnife. bind finds each view by id in the
 * source, casts it to the field's declared type and stores it on the target. unbind clears those
 * same fields. Only the back-button container gets a click handler here, and it forwards to
 * target.onClick.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SelectClassActivity$$ViewBinder<T extends SelectClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.header, "field 'layoutHeader'");
  }

  /**
   * Clears the same eight fields that bind set, so field names here must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.layoutHeader = null;
  }
}
