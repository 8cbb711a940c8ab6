/*
 * Connects FunctionListActivity to its layout. bind looks up eight views by id in source and
 * assigns them to the activity's header fields, and unbind sets the same eight fields to null. The
 * back-button layout is both stored in a field and given a debounced listener that calls onClick,
 * so taps in quick succession collapse into one.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class FunctionListActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.admin.activity.FunctionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is a plain View, so no cast is needed.
    target.line = view;
    // The header id is stored as layoutHeader, which the activity uses as the anchor for its popup
    // menu.
    view = finder.findRequiredView(source, R.id.header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.header, "field 'layoutHeader'");
  }

  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.line = null;
    target.layoutHeader = null;
  }
}
