/*
 * Wires the publish-article screen's views into its PublishNewsActivity fields and clears them
 * again. bind looks up each view by id in source and stores it, cast to the field's type, on
 * target. unbind sets the same six fields back to null. The activity reaches bind through
 * ButterKnife.bind(this) after its layout is set, so every id must exist in that layout.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class PublishNewsActivity$$ViewBinder<T extends PublishNewsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with an error that names the
   * field given in the quoted text, rather than leaving a null field. castView does the same if
   * the view's class does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editTitle, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.editTitle, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.tvTitleSize, "field 'tvTitleSize'");
    target.tvTitleSize = finder.castView(view, R.id.tvTitleSize, "field 'tvTitleSize'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tvContentSize, "field 'tvContentSize'");
    target.tvContentSize = finder.castView(view, R.id.tvContentSize, "field 'tvContentSize'");
    view = finder.findRequiredView(source, R.id.editLink, "field 'editLink'");
    target.editLink = finder.castView(view, R.id.editLink, "field 'editLink'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer points at views from the old
   * layout.
   */
  @Override public void unbind(T target) {
    target.editTitle = null;
    target.tvTitleSize = null;
    target.editContent = null;
    target.tvContentSize = null;
    target.editLink = null;
    target.titleBar = null;
  }
}
