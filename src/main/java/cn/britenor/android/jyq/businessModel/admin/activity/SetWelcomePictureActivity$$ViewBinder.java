/*
 * Connects the welcome-picture screen's views to the activity's fields after its layout is
 * inflated, and clears those fields again on unbind. bind looks up four required views by id and
 * casts each into the matching field. It routes clicks on the picture and delete views to the
 * activity's single onClick method. unbind should run once the views are no longer used, so the
 * activity keeps no references to them.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class SetWelcomePictureActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.admin.activity.SetWelcomePictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // Both image views share one onClick, so the activity must tell them apart by view id; the
    // debouncing listener filters out rapid repeat taps.
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onClick'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onClick'");
    target.ivDel = finder.castView(view, R.id.ivDel, "field 'ivDel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
    target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.ivPic = null;
    target.ivDel = null;
    target.photoUpload = null;
  }
}
