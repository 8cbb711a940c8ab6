/*
 * Connects the notice-publish screen's views to the activity: the title and content editors, the
 * title bar, the two character counters and the photo picker. bind finds each view by resource id
 * and stores it in the matching field. No click listeners are attached here; clicks come from the
 * title bar's own listener. unbind sets all six fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class CommunityNoticePublishActivity$$ViewBinder<T extends CommunityNoticePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, so every
    // one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.editTitle, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.titleCount, "field 'titleCount'");
    target.titleCount = finder.castView(view, R.id.titleCount, "field 'titleCount'");
    view = finder.findRequiredView(source, R.id.contentCount, "field 'contentCount'");
    target.contentCount = finder.castView(view, R.id.contentCount, "field 'contentCount'");
    // castView casts the found view to the field's type, so the layout view with this id must be a
    // PhotoPickup or binding fails.
    view = finder.findRequiredView(source, R.id.photoPickup, "field 'photoPickup'");
    target.photoPickup = finder.castView(view, R.id.photoPickup, "field 'photoPickup'");
  }

  @Override public void unbind(T target) {
    target.editTitle = null;
    target.editContent = null;
    target.titleBar = null;
    target.titleCount = null;
    target.contentCount = null;
    target.photoPickup = null;
  }
}
