/*
 * Connects the add-white-user screen's four fields to their views and sends taps on tvRecomName to
 * the activity's onClick. unbind sets the fields back to null. Every lookup uses findRequiredView,
 * so a layout missing any of the four ids makes binding fail.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class AddWhiteUserActivity$$ViewBinder<T extends AddWhiteUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.edPhoneNumber, "field 'edPhoneNumber'");
    target.edPhoneNumber = finder.castView(view, R.id.edPhoneNumber, "field 'edPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edRemarkName, "field 'edRemarkName'");
    target.edRemarkName = finder.castView(view, R.id.edRemarkName, "field 'edRemarkName'");
    // The description mentions both the field and the method because this one view is used as a
    // field and as a click target.
    view = finder.findRequiredView(source, R.id.tvRecomName, "field 'tvRecomName' and method 'onClick'");
    target.tvRecomName = finder.castView(view, R.id.tvRecomName, "field 'tvRecomName'");
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only the four fields are cleared here, and the click listener attached in bind stays on the
   * view.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.edPhoneNumber = null;
    target.edRemarkName = null;
    target.tvRecomName = null;
  }
}
