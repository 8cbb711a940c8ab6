/*
 * Fills HeaderViewHolder's eleven fields from the header view that ReplyEvaluationActivity
 * inflates for its list. Each id is fetched as a required view from the given source and cast to
 * the field's declared type. No listeners are attached here. unbind sets all eleven fields back to
 * null.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ReplyEvaluationActivity$HeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.ReplyEvaluationActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description names the field each lookup serves, so a missing id can be traced to
    // the holder field that needed it.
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
    // Snake_case ids here and for the comment views feed camelCase fields, so renaming an id or a
    // field means changing both this lookup and its cast.
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.rlPraise, "field 'rlPraise'");
    target.rlPraise = finder.castView(view, R.id.rlPraise, "field 'rlPraise'");
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'ivComments'");
    target.ivComments = finder.castView(view, R.id.iv_comments, "field 'ivComments'");
    view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount'");
    target.tvCommentsCount = finder.castView(view, R.id.tv_comments_count, "field 'tvCommentsCount'");
    view = finder.findRequiredView(source, R.id.rlComments, "field 'rlComments'");
    target.rlComments = finder.castView(view, R.id.rlComments, "field 'rlComments'");
  }

  @Override
  public void unbind(T target) {
    // Clearing drops the holder's references to the views; the header view itself stays in the
    // list.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvEvaluation = null;
    target.llImageList = null;
    target.tvTime = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.rlPraise = null;
    target.ivComments = null;
    target.tvCommentsCount = null;
    target.rlComments = null;
  }
}
