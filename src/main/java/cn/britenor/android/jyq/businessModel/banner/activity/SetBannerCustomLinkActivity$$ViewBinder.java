/*
 * Butter Knife binder that finds five views of a SetBannerCustomLinkActivity by id and assigns
 * them to its fields, and also hooks ivPic's clicks to the target's onClick method. Each lookup
 * uses findRequiredView, so the layout must contain every one of these ids. unbind sets all five
 * fields back to null.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class SetBannerCustomLinkActivity$$ViewBinder<T extends SetBannerCustomLinkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.editTitle, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.tvTitleSize, "field 'tvTitleSize'");
    target.tvTitleSize = finder.castView(view, R.id.tvTitleSize, "field 'tvTitleSize'");
    view = finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'");
    target.photoUpload = finder.castView(view, R.id.photoUpload, "field 'photoUpload'");
    // The description names both the field and the click method, so a lookup error reports both
    // bindings that depend on this view.
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onClick'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // Passes the clicked view on, so onClick can choose its action by the view's id.
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.editTitle = null;
    target.tvTitleSize = null;
    target.photoUpload = null;
    target.ivPic = null;
  }
}
