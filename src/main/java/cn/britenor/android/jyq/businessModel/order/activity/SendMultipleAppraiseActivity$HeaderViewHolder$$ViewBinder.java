/*
 * Fills a HeaderViewHolder's three views, the rounded picture and two text labels, by looking up
 * each required id in the source and casting it to the field's type. unbind sets the same three
 * fields back to null.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class SendMultipleAppraiseActivity$HeaderViewHolder$$ViewBinder<T extends SendMultipleAppraiseActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture'");
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    view = finder.findRequiredView(source, R.id.textUserState, "field 'textUserState'");
    target.textUserState = finder.castView(view, R.id.textUserState, "field 'textUserState'");
    view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
  }

  /**
   * Each field bind assigned is set to null; nothing else is undone.
   */
  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserState = null;
    target.textUserName = null;
  }
}
