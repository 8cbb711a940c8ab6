/*
 * Binds PublishCommentActivity's seven views into its fields. The publish text and the back layout
 * also get debouncing click listeners. Both listeners forward the clicked view to target.onClick,
 * which tells them apart by view id. unbind nulls all seven fields but leaves the listeners on the
 * views.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PublishCommentActivity$$ViewBinder<T extends PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The description names both the field and the method, so a missing-view error reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.rel_publish_back, "field 'relPublishBack' and method 'onClick'");
    target.relPublishBack = finder.castView(view, R.id.rel_publish_back, "field 'relPublishBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
    // No cast is needed because the field's type is plain View.
    target.fragmentHomeView = view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
  }

  @Override public void unbind(T target) {
    target.ibBack = null;
    target.relPublishBack = null;
    target.tvPublish = null;
    target.fragmentHomeView = null;
    target.etContent = null;
    target.tvRemain = null;
    target.photoPickup = null;
  }
}
