/*
 * Looks up the four row views of a group list item by id, stores them in the matching ViewHolder
 * fields, and sets those fields back to null on unbind.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityGroupAdapter$ViewHolder$$ViewBinder<T extends CommunityGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call raises an error if its id is absent from the source view, so the
   * row layout must contain tv_name, tv_count, iv_more and group_del; castView then converts each
   * view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.group_del, "field 'group_del'");
    target.group_del = finder.castView(view, R.id.group_del, "field 'group_del'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_count = null;
    target.iv_more = null;
    target.group_del = null;
  }
}
