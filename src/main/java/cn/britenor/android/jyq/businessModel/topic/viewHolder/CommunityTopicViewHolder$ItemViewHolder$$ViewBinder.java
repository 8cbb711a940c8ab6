/*
 * ButterKnife binder for CommunityTopicViewHolder.ItemViewHolder: bind fills seven view fields
 * from source, each through a find step and then a cast step, and unbind sets all seven back to
 * null. The holder's constructor reaches this class through ButterKnife.bind, so every id listed
 * here must exist in the inflated item layout.
 */
package cn.britenor.android.jyq.businessModel.topic.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class CommunityTopicViewHolder$ItemViewHolder$$ViewBinder<T extends CommunityTopicViewHolder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with a message naming the field if its id is missing, and castView
   * fails if the found view does not match the field's type, so a layout change that drops or
   * retypes one of these views breaks binding at construction.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageMainPicture, "field 'imageMainPicture'");
    target.imageMainPicture = finder.castView(view, R.id.imageMainPicture, "field 'imageMainPicture'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textAttCount, "field 'textAttCount'");
    target.textAttCount = finder.castView(view, R.id.textAttCount, "field 'textAttCount'");
    view = finder.findRequiredView(source, R.id.textFollowCount, "field 'textFollowCount'");
    target.textFollowCount = finder.castView(view, R.id.textFollowCount, "field 'textFollowCount'");
    view = finder.findRequiredView(source, R.id.textPraiseCount, "field 'textPraiseCount'");
    target.textPraiseCount = finder.castView(view, R.id.textPraiseCount, "field 'textPraiseCount'");
    view = finder.findRequiredView(source, R.id.textMore, "field 'textMore'");
    target.textMore = finder.castView(view, R.id.textMore, "field 'textMore'");
    view = finder.findRequiredView(source, R.id.moreLayout, "field 'moreLayout'");
    target.moreLayout = finder.castView(view, R.id.moreLayout, "field 'moreLayout'");
  }

  @Override public void unbind(T target) {
    target.imageMainPicture = null;
    target.textTitle = null;
    target.textAttCount = null;
    target.textFollowCount = null;
    target.textPraiseCount = null;
    target.textMore = null;
    target.moreLayout = null;
  }
}
