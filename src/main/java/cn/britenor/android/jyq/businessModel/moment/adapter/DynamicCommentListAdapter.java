/*
 * Shows the top-level comments for the dynamic given by dynamicId in a RecyclerView, one
 * dynamic_comment_list_item row each, with an embedded list of up to two level-2 replies. setData
 * replaces the list and forces a full rebind. onBindViewHolder reads the comment at the row's
 * position, fills badge, floor, name, avatar, text and time, and attaches handlers that open a
 * profile or the reply detail screen, copy text, or report a menu click. Reply events from each
 * nested Level2CommentListAdapter come back through the Lv2CommentItemClick methods here and go on
 * to the CommentClickListener when one is set.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.adapter.Level2CommentListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.moment.activity.ReplyDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsCommentsItem;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Also acts as the click listener of every level-2 reply adapter it creates, which is how reply
 * events reach commentClickListener.
 */
public class DynamicCommentListAdapter extends RecyclerView.Adapter<DynamicCommentListAdapter.ItemViewHolder> implements Level2CommentListAdapter.Lv2CommentItemClick {
    private Context mContext;
    private RequestManager mRequestManager;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount works before setData; setData may later replace it
     * with the caller's own list or with null.
     */
    private List<Comment> dynamicCommentList = new ArrayList<>();
    private DynamicdetailsCommentAdapterOnItemClick dynamicdetailsCommentAdapterOnItemClick;
    private CommentClickListener commentClickListener;
    private AlertView dialog;
    private int layoutWidth;
    private int layoutHeight;
    private int dynamicId;

    private int width;

    /**
     * requestManager is reused for every avatar load and handed to each nested reply adapter;
     * dynamicId is passed to the reply detail screen on every open.
     */
    public DynamicCommentListAdapter(Context context, RequestManager requestManager,
                                     int dynamicId) {
        this.mContext = context;
        this.mRequestManager = requestManager;
        inflater = LayoutInflater.from(mContext);
        this.dynamicId = dynamicId;
        width = DisplayUtil.getScreenWidth(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.dynamic_comment_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to it show only after
     * another notify call; null yields zero rows.
     */
    public void setData(List<Comment> dynamicCommentList) {
        this.dynamicCommentList = dynamicCommentList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // comment and position are captured by every listener set below and keep their values from
        // this bind until the holder is rebound.
        final Comment comment = dynamicCommentList.get(position);
        // Only the value 1 shows the author badge; both branches set visibility because a recycled
        // holder may still carry the other state.
        if (comment.getIsAuthor() == 1) {
            holder.ivCommentOwner.setVisibility(View.VISIBLE);
        } else {
            holder.ivCommentOwner.setVisibility(View.GONE);
        }
        // Floor number followed by the floor suffix, e.g. floor 3 displays as 3楼.
        holder.tvLevel.setText(comment.getFloor() + "楼");
        ViewUtils.setText(holder.tvName, comment.getUserName());
        // Logs an analytics event, opens the commenter's profile with othersUid, and posts
        // Event.OtherInfo with this row's position; the avatar handler below does the same but
        // also adds userType 1.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳到他人主页
                 */
                MobclickAgent.onEvent(mContext, "app_home_user_name");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", comment.getUid());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        // StringUtils.isEmpty is true for null and for an empty string; whitespace-only text still
        // counts as content and is shown.
        if (StringUtils.isEmpty(comment.getContents())) {
            holder.tvContent.setVisibility(View.GONE);
            ViewUtils.setText(holder.tvContent, "");
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(comment.getContents());
        }
        // Copies the trimmed text to the clipboard; returning true consumes the long press so the
        // click handler set below does not also fire.
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(holder.tvContent.getText().toString().trim());
                ToastUtils.showShort("已复制");
                return true;
            }
        });

        holder.sdAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳到他人主页
                 */
                MobclickAgent.onEvent(mContext, "app_home_user_avatar");
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", comment.getUid());
                bundle.putInt("userType", 1);
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });
        // Gender 0 selects the female default head and sex icon, and every other value selects the
        // male ones; the sex icon is hidden either way.
        if (comment.getSex() == 0) {
            holder.ivSex.setVisibility(View.GONE);
            holder.ivSex.setImageResource(R.mipmap.home_sex);
            // A non-empty URL is loaded as a bitmap with the source data cached on disk and the
            // default head as placeholder. Otherwise Glide.clear cancels any load still pending
            // from this holder's previous row, which could later replace the default head set
            // next.
            if (comment.getHeadUrl() != null && comment.getHeadUrl().length() > 0) {
                mRequestManager.load(comment.getHeadUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_femal)
                        .into(holder.sdAvatar);
            } else {
                Glide.clear(holder.sdAvatar);
                holder.sdAvatar.setImageResource(R.mipmap.head_femal);
            }
        } else {
            holder.ivSex.setVisibility(View.GONE);
            holder.ivSex.setImageResource(R.mipmap.home_sex_man);
            if (comment.getHeadUrl() != null && comment.getHeadUrl().length() > 0) {
                mRequestManager.load(comment.getHeadUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man)
                        .into(holder.sdAvatar);
            } else {
                Glide.clear(holder.sdAvatar);
                holder.sdAvatar.setImageResource(R.mipmap.head_man);
            }
        }

        comment.getPicList();

        //一级评论单击事件
        ViewUtils.setText(holder.tvCreateTime, DateUtil.getTimeDetail(Long.valueOf(comment.getPublicTime() * 1000L)));

        // The show-all link, the text and the whole content area each open the same reply detail
        // screen for this comment, passing dynamicId and the row position.
        holder.tvShowallComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "dynamic_open_comment_detail");
                mContext.startActivity(ReplyDetailActivity.openReplyDetailActivity(mContext, comment, dynamicId, position));
            }
        });


        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "dynamic_open_comment_detail");
                mContext.startActivity(ReplyDetailActivity.openReplyDetailActivity(mContext, comment, dynamicId, position));
            }
        });

        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "dynamic_open_comment_detail");
                mContext.startActivity(ReplyDetailActivity.openReplyDetailActivity(mContext, comment, dynamicId, position));
            }
        });

        // Uses getLv2CommentList unless it is null; an empty level-2 list is kept and is not
        // replaced by getCommentList.
        List<Comment> commentList = comment.getLv2CommentList() == null ? comment.getCommentList() :
                comment.getLv2CommentList();
        if (commentList != null && commentList.size() > 0) {
            holder.line1.setVisibility(View.VISIBLE);
            holder.level2CommentList.removeFootView();
            holder.level2CommentList.setVisibility(View.VISIBLE);
            // A new layout manager and a new reply adapter are built on every bind, given this
            // row's position, with this adapter as their click listener.
            holder.level2CommentList.setLayoutManager(new CatchCrashLinearLayoutManager(mContext));
            Level2CommentListAdapter level2CommentListAdapter = new Level2CommentListAdapter(mContext, mRequestManager, position);
            holder.level2CommentList.setAdapter(level2CommentListAdapter);
            level2CommentListAdapter.setOnItemClickListener(this);
            int commentLevel2Size = commentList.size();
            // With more than two replies only the first two are shown, through a subList view of
            // the same list, and the link counts the rest; e.g. 5 replies show 2 and read 还有3条.
            if (commentLevel2Size > 2) {
                List<Comment> showComment = commentList.subList(0, 2);
                level2CommentListAdapter.setData(showComment);
                holder.tvShowallComment.setVisibility(View.VISIBLE);
                holder.tvShowallComment.setText("还有" + (commentLevel2Size - 2) + "条");
            } else {
                holder.tvShowallComment.setVisibility(View.GONE);
                level2CommentListAdapter.setData(commentList);
            }
        } else {
            // With no replies the divider, nested list and show-all link are all hidden.
            holder.line1.setVisibility(View.GONE);
            holder.level2CommentList.setVisibility(View.GONE);
            holder.tvShowallComment.setVisibility(View.GONE);
        }

        // The expand icon reports this row's position through onMenuClick; clicks are ignored
        // while no CommentClickListener is set.
        holder.ivCommentExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentClickListener != null) {
                    commentClickListener.onMenuClick(position);
                }
            }
        });
    }

    public void recycler() {

    }

    @Override
    public int getItemCount() {
        // Null check needed because setData accepts null.
        return dynamicCommentList == null ? 0 : dynamicCommentList.size();
    }

    /**
     * The three Lv2CommentItemClick callbacks below forward to commentClickListener only when one
     * is set; otherwise the event is dropped.
     */
    @Override
    public void onItemClick(Comment comment, int position) {
        if (commentClickListener != null) {
            commentClickListener.onCommentItemClick(comment, position);
        }
    }

    @Override
    public void onDeleteClick(int index, int commentId, int width, int lv1CommentId) {
        if (commentClickListener != null) {
            commentClickListener.onDeleteClick(index, lv1CommentId);
        }
    }

    @Override
    public void onCommentListItemClick(int index, Comment level2Comment, int level1CommentId) {
        if (commentClickListener != null) {
            commentClickListener.onCommentItemClick(index, level2Comment, level1CommentId);
        }
    }

    public void setDynamicdetailsCommentAdapterOnItemClick(DynamicdetailsCommentAdapterOnItemClick
                                                                   dynamicdetailsCommentAdapterOnItemClick) {
        this.dynamicdetailsCommentAdapterOnItemClick = dynamicdetailsCommentAdapterOnItemClick;
    }


    /**
     * May be left unset; every call site checks for null before use.
     */
    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public interface DynamicdetailsCommentAdapterOnItemClick {
        void clickUserPicture(int position);

        void clickCommentItem(DynamicdetailsCommentsItem item, int position, View view);

        void longClickCommentItem(DynamicdetailsCommentsItem item, int position, View view);
    }

    /**
     * Receives row menu clicks and level-2 reply events; the two onCommentItemClick overloads
     * differ only in their parameters.
     */
    public interface CommentClickListener {
        void onCommentItemClick(Comment comment, int position);

        void onCommentItemClick(int parentPosition, Comment comment, int level2ItemIndex);

        void onDeleteClick(int index, int deleteItemId);

        void onMenuClick(int position);
    }

    static class ItemViewHolder extends
            RecyclerView.ViewHolder {
        @Bind(R.id.tvReportTime)
        TextView tvReportTime;
        @Bind(R.id.tvReporterTitle)
        TextView tvReporterTitle;
        @Bind(R.id.tvReporter)
        TextView tvReporter;
        @Bind(R.id.tvReporterReasonTitle)
        TextView tvReporterReasonTitle;
        @Bind(R.id.tvReporterReason)
        TextView tvReporterReason;
        @Bind(R.id.sd_avatar)
        RoundedImageView sdAvatar;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.rel_avatar)
        RelativeLayout relAvatar;
        @Bind(R.id.ivPrizeLevel)
        ImageView ivPrizeLevel;
        @Bind(R.id.rel_head)
        LinearLayout relHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_comment_owner)
        ImageView ivCommentOwner;
        @Bind(R.id.iv_comment_expand)
        ImageView ivCommentExpand;
        @Bind(R.id.rel_dynamic_title)
        RelativeLayout relDynamicTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_showall_content)
        TextView tvShowallContent;
        @Bind(R.id.llDynamicContent)
        LinearLayout llDynamicContent;
        @Bind(R.id.photo_list)
        RecyclerView photoList;
        @Bind(R.id.tv_sending)
        TextView tvSending;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.tv_comments)
        TextView tvComments;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_like)
        TextView tvLike;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.layout_operation)
        RelativeLayout layoutOperation;
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.level2_comment_list)
        XRecyclerView level2CommentList;
        @Bind(R.id.tv_showall_comment)
        TextView tvShowallComment;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder touches any field, which holds because RecyclerView
            // creates holders through onCreateViewHolder first.
            ButterKnife.bind(this, view);
        }
    }
}
