/*
 * Connects the activity's title bar, name edit box and confirm button to their fields by looking
 * each up in the source and casting it to the field's type. The confirm button also gets a click
 * listener that forwards to the activity's onClick, and unbind clears all three fields so the
 * activity no longer holds its views.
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
public class CommunityGroupAddAndEditActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupAddAndEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.<EditText>castView(view, R.id.editContent, "field 'editContent'");
    // A required lookup, so a layout without tvSure fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.<TextView>castView(view, R.id.tvSure, "field 'tvSure'");
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a double
    // tap does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only nulls the fields; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.editContent = null;
    target.tvSure = null;
  }
}
