/*
 * ButterKnife binder for CommunityTopicViewHolder.AddViewHolder: bind looks up R.id.moreLayout in
 * source and casts it into the holder's moreLayout field, failing if the view is absent, and
 * unbind sets that field back to null.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class CommunityTopicViewHolder$AddViewHolder$$ViewBinder<T extends CommunityTopicViewHolder.AddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moreLayout, "field 'moreLayout'");
    target.moreLayout = finder.castView(view, R.id.moreLayout, "field 'moreLayout'");
  }

  @Override public void unbind(T target) {
    target.moreLayout = null;
  }
}
