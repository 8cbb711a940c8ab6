/*
 * Binds each widget of a feedback list row to its holder field by resource id. bind looks up every
 * required view in the source and casts it to the field's declared type, and unbind nulls the same
 * seven fields. findRequiredView fails when an id is missing from the layout, so the row layout
 * must contain all seven ids.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class FeedbackListAdapter$ViewHolder$$ViewBinder<T extends FeedbackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tvFeedback, "field 'tvFeedback'");
    // line is kept as a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.btnChat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btnChat, "field 'btnChat'");
    view = finder.findRequiredView(source, R.id.btnDis, "field 'btnDis'");
    target.btnDis = finder.castView(view, R.id.btnDis, "field 'btnDis'");
    view = finder.findRequiredView(source, R.id.btnRemark, "field 'btnRemark'");
    target.btnRemark = finder.castView(view, R.id.btnRemark, "field 'btnRemark'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvTime = null;
    target.tvFeedback = null;
    target.line = null;
    target.btnChat = null;
    target.btnDis = null;
    target.btnRemark = null;
  }
}
