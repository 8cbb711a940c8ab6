/*
 * Binds the views of one join-notification list row to the fields of the adapter's row holder, and
 * later releases them. bind looks up each id in the source view and stores it in the matching
 * holder field. unbind clears the same fields, so bind must run before the fields are read.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityJoinNotifiAdapter$ItemViewHolder$$ViewBinder<T extends CommunityJoinNotifiAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder abstracts over the source, which is here the row view passed from the holder; each
   * lookup pairs an id with a description that names the target field, used only when reporting a
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails immediately with an error quoting the description if the layout lacks
    // this id, so every id listed here must exist in the row layout this holder is used with.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    // castView converts the found view to the declared type of the field, so the field type and
    // the widget type in the layout must agree, or binding fails for this row.
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.communityName, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.communityName, "field 'communityName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_picCount, "field 'tv_picCount'");
    target.tv_picCount = finder.castView(view, R.id.tv_picCount, "field 'tv_picCount'");
    view = finder.findRequiredView(source, R.id.problem, "field 'problem'");
    target.problem = finder.castView(view, R.id.problem, "field 'problem'");
    view = finder.findRequiredView(source, R.id.answer, "field 'answer'");
    target.answer = finder.castView(view, R.id.answer, "field 'answer'");
    view = finder.findRequiredView(source, R.id.reference, "field 'reference'");
    target.reference = finder.castView(view, R.id.reference, "field 'reference'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.refuse, "field 'refuse'");
    target.refuse = finder.castView(view, R.id.refuse, "field 'refuse'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.ivlayout, "field 'ivlayout'");
    target.ivlayout = finder.castView(view, R.id.ivlayout, "field 'ivlayout'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.ivTalk, "field 'ivTalk'");
    target.ivTalk = finder.castView(view, R.id.ivTalk, "field 'ivTalk'");
    // view_head is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
    target.view_head = view;
  }

  /**
   * Nulls every field set in bind, so the holder keeps no references to the row's views; after
   * this any access to these fields yields null.
   */
  @Override public void unbind(T target) {
    target.iv_head = null;
    target.name = null;
    target.communityName = null;
    target.time = null;
    target.iv_pic = null;
    target.tv_picCount = null;
    target.problem = null;
    target.answer = null;
    target.reference = null;
    target.reason = null;
    target.refuse = null;
    target.delete = null;
    target.tv_state = null;
    target.agree = null;
    target.ivlayout = null;
    target.tvTag = null;
    target.ivTalk = null;
    target.view_head = null;
  }
}
