/*
 * Assigns PublishDiscussionActivity's five view fields from the views with matching ids in the
 * given source. The photo picker view also gets a debounced click listener that calls the
 * activity's onClick. unbind nulls those same fields. The activity's fields stay null until bind
 * has run.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class PublishDiscussionActivity$$ViewBinder<T extends PublishDiscussionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.editTitle, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // This message names both the field and the click method because one view serves both. A
    // missing view fails here, before either one is set.
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup' and method 'onClick'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listener set in bind stays on the photo picker view.
   */
  @Override public void unbind(T target) {
    target.editTitle = null;
    target.editContent = null;
    target.tvCount = null;
    target.titleBar = null;
    target.photoPickup = null;
  }
}
