/*
 * Fills every view field of a comment row holder from the inflated item layout, and clears them
 * again on unbind. bind looks up each id with findRequiredView, so the layout must contain every
 * id listed. The quoted field name is the label used in the failure message. castView then
 * converts the view to the field's declared type: TextView, ImageView, the layout classes,
 * RecyclerView or XRecyclerView. Several ids differ in spelling from their fields, for example
 * sd_avatar feeds sdAvatar and photo_list feeds photoListRecyclerView. When a view is added to or
 * removed from the holder, its lookup here and its reset in unbind must change together.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class CommentListAdapter$ItemViewHolder$$ViewBinder<T extends CommentListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A single local variable is reused for every lookup; each value is stored in its field before
    // the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layoutItem, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    // mask, line1 and line2 are plain View fields, so they are assigned directly with no cast.
    target.mask = view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    // The message names the Java field (sdAvatar), not the resource id (sd_avatar), so a failure
    // points to the holder member.
    view = finder.findRequiredView(source, R.id.sd_avatar, "field 'sdAvatar'");
    target.sdAvatar = finder.castView(view, R.id.sd_avatar, "field 'sdAvatar'");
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
    view = finder.findRequiredView(source, R.id.iv_comment_owner, "field 'ivCommentOwner'");
    target.ivCommentOwner = finder.castView(view, R.id.iv_comment_owner, "field 'ivCommentOwner'");
    view = finder.findRequiredView(source, R.id.iv_comment_expand, "field 'ivCommentExpand'");
    target.ivCommentExpand = finder.castView(view, R.id.iv_comment_expand, "field 'ivCommentExpand'");
    view = finder.findRequiredView(source, R.id.rel_dynamic_title, "field 'relDynamicTitle'");
    target.relDynamicTitle = finder.castView(view, R.id.rel_dynamic_title, "field 'relDynamicTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_showall_content, "field 'tvShowallContent'");
    target.tvShowallContent = finder.castView(view, R.id.tv_showall_content, "field 'tvShowallContent'");
    view = finder.findRequiredView(source, R.id.llDynamicContent, "field 'llDynamicContent'");
    target.llDynamicContent = finder.castView(view, R.id.llDynamicContent, "field 'llDynamicContent'");
    // The photo_list view must be a RecyclerView, the type of photoListRecyclerView; the adapter
    // later gives it a layout manager and an image adapter.
    view = finder.findRequiredView(source, R.id.photo_list, "field 'photoListRecyclerView'");
    target.photoListRecyclerView = finder.castView(view, R.id.photo_list, "field 'photoListRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_sending, "field 'tvSending'");
    target.tvSending = finder.castView(view, R.id.tv_sending, "field 'tvSending'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
    target.tvComments = finder.castView(view, R.id.tv_comments, "field 'tvComments'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.layout_operation, "field 'layoutOperation'");
    target.layoutOperation = finder.castView(view, R.id.layout_operation, "field 'layoutOperation'");
    // The cast target here is XRecyclerView, the declared type of level2CommentList, so the layout
    // must use that widget for this id and not a plain RecyclerView.
    view = finder.findRequiredView(source, R.id.level2_comment_list, "field 'level2CommentList'");
    target.level2CommentList = finder.castView(view, R.id.level2_comment_list, "field 'level2CommentList'");
    view = finder.findRequiredView(source, R.id.tv_showall_comment, "field 'tvShowallComment'");
    target.tvShowallComment = finder.castView(view, R.id.tv_showall_comment, "field 'tvShowallComment'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // The three report text fields and their header container are bound like the others, even
    // though the adapter hides the header when report display is off.
    view = finder.findRequiredView(source, R.id.layout_report_header, "field 'layoutReportHeader'");
    target.layoutReportHeader = finder.castView(view, R.id.layout_report_header, "field 'layoutReportHeader'");
    view = finder.findRequiredView(source, R.id.tvReportTime, "field 'tvReportTime'");
    target.tvReportTime = finder.castView(view, R.id.tvReportTime, "field 'tvReportTime'");
    view = finder.findRequiredView(source, R.id.tvReporter, "field 'tvReporter'");
    target.tvReporter = finder.castView(view, R.id.tvReporter, "field 'tvReporter'");
    view = finder.findRequiredView(source, R.id.tvReporterReason, "field 'tvReporterReason'");
    target.tvReporterReason = finder.castView(view, R.id.tvReporterReason, "field 'tvReporterReason'");
  }

  /**
   * Releases every field that bind filled, in the same order, so the holder no longer references
   * the row's views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.layoutItem = null;
    target.mask = null;
    target.line1 = null;
    target.line2 = null;
    target.sdAvatar = null;
    target.ivSex = null;
    target.relAvatar = null;
    target.ivPrizeLevel = null;
    target.relHead = null;
    target.tvName = null;
    target.ivCommentOwner = null;
    target.ivCommentExpand = null;
    target.relDynamicTitle = null;
    target.tvContent = null;
    target.tvShowallContent = null;
    target.llDynamicContent = null;
    target.photoListRecyclerView = null;
    target.tvSending = null;
    target.tvLevel = null;
    target.tvCreateTime = null;
    target.tvPraiseCount = null;
    target.tvComments = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvComment = null;
    target.layoutOperation = null;
    target.level2CommentList = null;
    target.tvShowallComment = null;
    target.layoutContent = null;
    target.layoutReportHeader = null;
    target.tvReportTime = null;
    target.tvReporter = null;
    target.tvReporterReason = null;
  }
}
