/*
 * Looks up the back image button, the back container, the confirm button and the image grid in
 * GalleryActivity's inflated layout by resource id, and stores each one in the matching annotated
 * field; unbind clears them again.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;

import cn.britenor.android.jyq.R;

public class GalleryActivity$$ViewBinder<T extends cn.britenor.android.jyq.activity.GalleryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field when an id is absent,
    // so the layout must define all four ids.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.rel_gallery_back, "field 'relGalleryBack'");
    target.relGalleryBack = finder.castView(view, R.id.rel_gallery_back, "field 'relGalleryBack'");
    view = finder.findRequiredView(source, R.id.btnPositive, "field 'btnPositive'");
    target.btnPositive = finder.castView(view, R.id.btnPositive, "field 'btnPositive'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Drops the four view references so the activity holds no views after unbinding; they must be
   * bound again before further use.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relGalleryBack = null;
    target.btnPositive = null;
    target.recyclerView = null;
  }
}
