/*
 * Connects SureNameActivity to its layout. bind assigns the name field, the tip text and the
 * confirm button by id, and routes confirm clicks to sure(). unbind clears all three references.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SureNameActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.authentication.activity.SureNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
    target.edName = finder.castView(view, R.id.edName, "field 'edName'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // One lookup serves both the field and the click binding. That is why the description names
    // both in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'sure'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edName = null;
    target.tvTip = null;
    target.btnSure = null;
  }
}
