/*
 * Connects the photo editing screen's layout to the fields of PhotoEditActivity, and routes clicks
 * on three of those views to its onClick. bind looks up fourteen views by id and stores each one
 * in a field. It casts each view to the field's type, except line, which is a plain View. unbind
 * clears all fourteen fields. bind must run after the activity's content view is set, because each
 * lookup needs its view to exist in source.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PhotoEditActivity$$ViewBinder<T extends PhotoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. A listener always goes on the view found just
    // before it, so a listener must be attached before the next findRequiredView overwrites view.
    View view;
    // findRequiredView fails at bind time when the id is absent, and the description string shows
    // which field was missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on the back area raises
    // one exit dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'");
    target.ivButton = finder.castView(view, R.id.iv_button, "field 'ivButton'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'");
    target.layoutRightButton = finder.castView(view, R.id.layout_right_button, "field 'layoutRightButton'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.rvPic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rvPic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.tvMainPhoto, "field 'tvMainPhoto'");
    target.tvMainPhoto = finder.castView(view, R.id.tvMainPhoto, "field 'tvMainPhoto'");
    view = finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto'");
    target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutAddPhoto, "field 'layoutAddPhoto'");
    target.layoutAddPhoto = finder.castView(view, R.id.layoutAddPhoto, "field 'layoutAddPhoto'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * unbind only nulls the fields. The listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.line = null;
    target.rvPic = null;
    target.tvMainPhoto = null;
    target.layoutPhoto = null;
    target.photoPickup = null;
    target.ivAddPhoto = null;
    target.layoutAddPhoto = null;
    target.scrollView = null;
  }
}
