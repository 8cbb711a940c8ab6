/*
 * Wires the main moment row holder to its 47 views. bind resolves every id against source with
 * findRequiredView, casts all of them except viewComments to their field types, and stores them on
 * the holder. unbind nulls the same 47 fields. None of the lookups is optional, so the layout
 * behind source must hold all 47 ids.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class MomentListAdapter$ItemViewHolder$$ViewBinder<T extends MomentListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field: look the id up, then cast and store it. A missing id
   * stops bind at that pair with an error naming the quoted field. For example, a layout without
   * R.id.tv_sending leaves the first 22 fields set and the remaining 25 unset, tv_sending's own
   * field included.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvIsTop (id tvIsTop) and ivIsTop (id iv_is_top) are separate fields bound from separate ids,
    // so keep them apart when editing.
    view = finder.findRequiredView(source, R.id.tvIsTop, "field 'tvIsTop'");
    target.tvIsTop = finder.castView(view, R.id.tvIsTop, "field 'tvIsTop'");
    // layoutItem uses the same id name as the article and new-member holders. Each lookup searches
    // only the given source, so that id in other row layouts is not reached from here.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.cbSelected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cbSelected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    // From here on most ids use underscore names such as sd_avatar while the fields use camel case
    // such as sdAvatar. The quoted text follows the field name; only the R.id constant follows the
    // layout.
    view = finder.findRequiredView(source, R.id.sd_avatar, "field 'sdAvatar'");
    target.sdAvatar = finder.castView(view, R.id.sd_avatar, "field 'sdAvatar'");
    view = finder.findRequiredView(source, R.id.iv_is_best, "field 'ivIsBest'");
    target.ivIsBest = finder.castView(view, R.id.iv_is_best, "field 'ivIsBest'");
    view = finder.findRequiredView(source, R.id.iv_is_top, "field 'ivIsTop'");
    target.ivIsTop = finder.castView(view, R.id.iv_is_top, "field 'ivIsTop'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.rel_avatar, "field 'relAvatar'");
    target.relAvatar = finder.castView(view, R.id.rel_avatar, "field 'relAvatar'");
    view = finder.findRequiredView(source, R.id.ivPrizeLevel, "field 'ivPrizeLevel'");
    target.ivPrizeLevel = finder.castView(view, R.id.ivPrizeLevel, "field 'ivPrizeLevel'");
    view = finder.findRequiredView(source, R.id.rel_head, "field 'relHead'");
    target.relHead = finder.castView(view, R.id.rel_head, "field 'relHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivBabyShow, "field 'ivBabyShow'");
    target.ivBabyShow = finder.castView(view, R.id.ivBabyShow, "field 'ivBabyShow'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.rel_attention, "field 'relAttention'");
    target.relAttention = finder.castView(view, R.id.rel_attention, "field 'relAttention'");
    view = finder.findRequiredView(source, R.id.rel_dynamic_title, "field 'relDynamicTitle'");
    target.relDynamicTitle = finder.castView(view, R.id.rel_dynamic_title, "field 'relDynamicTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_showall_content, "field 'tvShowallContent'");
    target.tvShowallContent = finder.castView(view, R.id.tv_showall_content, "field 'tvShowallContent'");
    view = finder.findRequiredView(source, R.id.llDynamicContent, "field 'llDynamicContent'");
    target.llDynamicContent = finder.castView(view, R.id.llDynamicContent, "field 'llDynamicContent'");
    view = finder.findRequiredView(source, R.id.sd_pic, "field 'sdPic'");
    target.sdPic = finder.castView(view, R.id.sd_pic, "field 'sdPic'");
    // The id photo_list and the field photoListRecyclerView differ by more than case, so search
    // the layout for photo_list when this lookup fails.
    view = finder.findRequiredView(source, R.id.photo_list, "field 'photoListRecyclerView'");
    target.photoListRecyclerView = finder.castView(view, R.id.photo_list, "field 'photoListRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_sending, "field 'tvSending'");
    target.tvSending = finder.castView(view, R.id.tv_sending, "field 'tvSending'");
    // Binds from R.id.tv_create_time, unlike the article and model-shop holders, whose
    // tvCreateTime field comes from R.id.tvCreateTime. The two ids are distinct constants and are
    // not interchangeable.
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.rel_delete, "field 'relDelete'");
    target.relDelete = finder.castView(view, R.id.rel_delete, "field 'relDelete'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.rel_praise, "field 'relPraise'");
    target.relPraise = finder.castView(view, R.id.rel_praise, "field 'relPraise'");
    view = finder.findRequiredView(source, R.id.iv_comments, "field 'ivComments'");
    target.ivComments = finder.castView(view, R.id.iv_comments, "field 'ivComments'");
    view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount'");
    target.tvCommentsCount = finder.castView(view, R.id.tv_comments_count, "field 'tvCommentsCount'");
    view = finder.findRequiredView(source, R.id.textTopicTitle, "field 'textTopicTitle'");
    target.textTopicTitle = finder.castView(view, R.id.textTopicTitle, "field 'textTopicTitle'");
    view = finder.findRequiredView(source, R.id.rel_comments, "field 'relComments'");
    target.relComments = finder.castView(view, R.id.rel_comments, "field 'relComments'");
    // Like tvCreateTime above, tvTime and tvComment use underscore ids here. Other holders bind
    // their same-named fields from R.id.tvTime and R.id.tvComment.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.layout_operation, "field 'layoutOperation'");
    target.layoutOperation = finder.castView(view, R.id.layout_operation, "field 'layoutOperation'");
    view = finder.findRequiredView(source, R.id.view_comments, "field 'viewComments'");
    // Stored without castView because viewComments takes a plain View, so any view class under
    // view_comments is accepted and no type check applies.
    target.viewComments = view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // layout_report_header follows the underscore-to-camel mapping. The three report fields after
    // it use camel-case ids directly, so ids in this holder follow no single naming pattern.
    view = finder.findRequiredView(source, R.id.layout_report_header, "field 'layoutReportHeader'");
    target.layoutReportHeader = finder.castView(view, R.id.layout_report_header, "field 'layoutReportHeader'");
    view = finder.findRequiredView(source, R.id.tvReportTime, "field 'tvReportTime'");
    target.tvReportTime = finder.castView(view, R.id.tvReportTime, "field 'tvReportTime'");
    view = finder.findRequiredView(source, R.id.tvReporter, "field 'tvReporter'");
    target.tvReporter = finder.castView(view, R.id.tvReporter, "field 'tvReporter'");
    view = finder.findRequiredView(source, R.id.tvReporterReason, "field 'tvReporterReason'");
    target.tvReporterReason = finder.castView(view, R.id.tvReporterReason, "field 'tvReporterReason'");
    view = finder.findRequiredView(source, R.id.ivScore, "field 'ivScore'");
    target.ivScore = finder.castView(view, R.id.ivScore, "field 'ivScore'");
    view = finder.findRequiredView(source, R.id.ivTransation, "field 'ivTransation'");
    target.ivTransation = finder.castView(view, R.id.ivTransation, "field 'ivTransation'");
    view = finder.findRequiredView(source, R.id.tvVoteCount, "field 'tvVoteCount'");
    target.tvVoteCount = finder.castView(view, R.id.tvVoteCount, "field 'tvVoteCount'");
    view = finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'");
    target.ivGame = finder.castView(view, R.id.ivGame, "field 'ivGame'");
  }

  /**
   * Sets all 47 fields to null in bind's order so the holder no longer references the views. Code
   * that reads a field after this gets null, and a field added to bind but not here keeps its
   * view.
   */
  @Override public void unbind(T target) {
    target.tvIsTop = null;
    target.layoutItem = null;
    target.cbSelected = null;
    target.tvLocation = null;
    target.sdAvatar = null;
    target.ivIsBest = null;
    target.ivIsTop = null;
    target.ivSex = null;
    target.relAvatar = null;
    target.ivPrizeLevel = null;
    target.relHead = null;
    target.tvName = null;
    target.ivBabyShow = null;
    target.tvAttention = null;
    target.relAttention = null;
    target.relDynamicTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvShowallContent = null;
    target.llDynamicContent = null;
    target.sdPic = null;
    target.photoListRecyclerView = null;
    target.tvSending = null;
    target.tvCreateTime = null;
    target.ivDelete = null;
    target.relDelete = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;
    target.relPraise = null;
    target.ivComments = null;
    target.tvCommentsCount = null;
    target.textTopicTitle = null;
    target.relComments = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvComment = null;
    target.layoutOperation = null;
    target.viewComments = null;
    target.layoutContent = null;
    target.layoutReportHeader = null;
    target.tvReportTime = null;
    target.tvReporter = null;
    target.tvReporterReason = null;
    target.ivScore = null;
    target.ivTransation = null;
    target.tvVoteCount = null;
    target.ivGame = null;
  }
}
