/*
 * Connects the notice-edit screen's views to the activity. bind looks up the content editor, the
 * character counter and the title bar by resource id and stores each in the matching activity
 * field. It also sends clicks on the ok view to the activity's onClick through a debouncing
 * listener, so a fast double tap calls it once. unbind sets the three fields back to null.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class CommunityNoticeEditActivity$$ViewBinder<T extends CommunityNoticeEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // The ok view is looked up only to attach the click listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.editContent = null;
    target.count = null;
    target.titleBar = null;
  }
}
