/*
 * Fills every view field of an evaluation row holder from its layout and clears them on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class, so the fields are ready before
 * the adapter's onBindViewHolder uses them. findRequiredView throws when an id is missing from the
 * layout, so the layout must hold all nine ids.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class CommodityEvaluationAdapter$ViewHolder$$ViewBinder<T extends CommodityEvaluationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView casts to the field's declared type, so a layout view of another type fails here
   * during binding rather than later at use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvEvaluation, "field 'tvEvaluation'");
    target.tvEvaluation = finder.castView(view, R.id.tvEvaluation, "field 'tvEvaluation'");
    view = finder.findRequiredView(source, R.id.llImageList, "field 'llImageList'");
    target.llImageList = finder.castView(view, R.id.llImageList, "field 'llImageList'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // Layout ids from here on use underscores while the field names are camel case, so renaming
    // either side means editing both the annotation and this pairing.
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'ivComments'");
    target.ivComments = finder.castView(view, R.id.iv_comments, "field 'ivComments'");
    view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount'");
    target.tvCommentsCount = finder.castView(view, R.id.tv_comments_count, "field 'tvCommentsCount'");
  }

  /**
   * Releases each of the nine view references set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvEvaluation = null;
    target.llImageList = null;
    target.tvTime = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.ivComments = null;
    target.tvCommentsCount = null;
  }
}
