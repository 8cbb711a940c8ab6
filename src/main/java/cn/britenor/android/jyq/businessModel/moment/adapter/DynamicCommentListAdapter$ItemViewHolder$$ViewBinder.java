/*
 * Fills the view fields of a DynamicCommentListAdapter.ItemViewHolder from its row layout, and
 * later clears them. bind looks up each view by resource id in source through the Finder. It casts
 * the view to the field's declared type and assigns it. unbind sets the same fields back to null.
 * Every lookup is required, so the layout must contain all of these ids. ButterKnife.bind(this,
 * view) in the holder's constructor finds this class by the holder's class name and calls bind.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * The type parameter lets the same binder serve ItemViewHolder or any subclass of it, since every
 * assignment goes through fields T inherits.
 */
public class DynamicCommentListAdapter$ItemViewHolder$$ViewBinder<T extends DynamicCommentListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the holder's item view, and finder decides how ids are resolved against it. Lookups
   * run in one pass with no fallbacks, so the first missing id throws and leaves the later fields
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line pairs two calls. findRequiredView fails with an error naming the quoted field when
    // the id is absent. castView converts the found View to the field's declared type, such as
    // TextView, and reports the same field if the view has another type.
    target.tvReportTime = finder.castView((View) finder.findRequiredView(source, R.id.tvReportTime, "field 'tvReportTime'"), R.id.tvReportTime, "field 'tvReportTime'");
    target.tvReporterTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvReporterTitle, "field 'tvReporterTitle'"), R.id.tvReporterTitle, "field 'tvReporterTitle'");
    target.tvReporter = finder.castView((View) finder.findRequiredView(source, R.id.tvReporter, "field 'tvReporter'"), R.id.tvReporter, "field 'tvReporter'");
    target.tvReporterReasonTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvReporterReasonTitle, "field 'tvReporterReasonTitle'"), R.id.tvReporterReasonTitle, "field 'tvReporterReasonTitle'");
    target.tvReporterReason = finder.castView((View) finder.findRequiredView(source, R.id.tvReporterReason, "field 'tvReporterReason'"), R.id.tvReporterReason, "field 'tvReporterReason'");
    // Field and id names need not match: sdAvatar comes from sd_avatar and relAvatar from
    // rel_avatar. The quoted description always uses the Java field name.
    target.sdAvatar = finder.castView((View) finder.findRequiredView(source, R.id.sd_avatar, "field 'sdAvatar'"), R.id.sd_avatar, "field 'sdAvatar'");
    target.ivSex = finder.castView((View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
    target.relAvatar = finder.castView((View) finder.findRequiredView(source, R.id.rel_avatar, "field 'relAvatar'"), R.id.rel_avatar, "field 'relAvatar'");
    target.ivPrizeLevel = finder.castView((View) finder.findRequiredView(source, R.id.ivPrizeLevel, "field 'ivPrizeLevel'"), R.id.ivPrizeLevel, "field 'ivPrizeLevel'");
    target.relHead = finder.castView((View) finder.findRequiredView(source, R.id.rel_head, "field 'relHead'"), R.id.rel_head, "field 'relHead'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivCommentOwner = finder.castView((View) finder.findRequiredView(source, R.id.iv_comment_owner, "field 'ivCommentOwner'"), R.id.iv_comment_owner, "field 'ivCommentOwner'");
    target.ivCommentExpand = finder.castView((View) finder.findRequiredView(source, R.id.iv_comment_expand, "field 'ivCommentExpand'"), R.id.iv_comment_expand, "field 'ivCommentExpand'");
    target.relDynamicTitle = finder.castView((View) finder.findRequiredView(source, R.id.rel_dynamic_title, "field 'relDynamicTitle'"), R.id.rel_dynamic_title, "field 'relDynamicTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvShowallContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_showall_content, "field 'tvShowallContent'"), R.id.tv_showall_content, "field 'tvShowallContent'");
    target.llDynamicContent = finder.castView((View) finder.findRequiredView(source, R.id.llDynamicContent, "field 'llDynamicContent'"), R.id.llDynamicContent, "field 'llDynamicContent'");
    target.photoList = finder.castView((View) finder.findRequiredView(source, R.id.photo_list, "field 'photoList'"), R.id.photo_list, "field 'photoList'");
    target.tvSending = finder.castView((View) finder.findRequiredView(source, R.id.tv_sending, "field 'tvSending'"), R.id.tv_sending, "field 'tvSending'");
    target.tvLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
    target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvPraiseCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'"), R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvComments = finder.castView((View) finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'"), R.id.tv_comments, "field 'tvComments'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvLike = finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.layoutOperation = finder.castView((View) finder.findRequiredView(source, R.id.layout_operation, "field 'layoutOperation'"), R.id.layout_operation, "field 'layoutOperation'");
    // line1 is declared as a plain View, so the found view is assigned directly with no castView
    // step; line2 below is handled the same way.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // level2CommentList is cast to the XRecyclerView widget that the adapter later gives a layout
    // manager and its own child adapter on every bind.
    target.level2CommentList = finder.castView((View) finder.findRequiredView(source, R.id.level2_comment_list, "field 'level2CommentList'"), R.id.level2_comment_list, "field 'level2CommentList'");
    target.tvShowallComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_showall_comment, "field 'tvShowallComment'"), R.id.tv_showall_comment, "field 'tvShowallComment'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Releases every reference taken in bind, so the holder no longer points into the view tree. It
   * clears the same fields in the same order and needs no finder or lookups.
   */
  @Override public void unbind(T target) {
    // After this call any use of these fields reads null, so the holder must be bound again before
    // its views are touched.
    target.tvReportTime = null;
    target.tvReporterTitle = null;
    target.tvReporter = null;
    target.tvReporterReasonTitle = null;
    target.tvReporterReason = null;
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
    target.photoList = null;
    target.tvSending = null;
    target.tvLevel = null;
    target.tvCreateTime = null;
    target.tvPraiseCount = null;
    target.tvComments = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvComment = null;
    target.layoutOperation = null;
    target.line1 = null;
    target.level2CommentList = null;
    target.tvShowallComment = null;
    target.line2 = null;
    target.layoutContent = null;
  }
}
