/*
 * Shows the replies under one comment as styled lines of text: a name, an optional reply target,
 * the body and the time, plus a delete icon when the comment has isShowDel set to 1. setData
 * supplies the rows. A tap goes to the Lv2CommentItemClick listener unless closeComment is set,
 * and a long press copies the text. Confirming a delete sends a request, and its success removes
 * the row, updates the count on parentComment and rebinds every row. setStartingLv2CommentId marks
 * one reply to be flashed with a fading mask the first time it is bound.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.CommentLikeRequest;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class Level2CommentListAdapter extends RecyclerView.Adapter<Level2CommentListAdapter.ItemViewHolder> {


    private static final String TAG = "Level2CommentListAdapter";
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager mRequestManager;
    private boolean closeComment;
    private List<Comment> commentList = new ArrayList<>();
    private Lv2CommentItemClick itemClick;
    /**
     * -1 means there is no parent row, and only the three-argument constructor sets another value.
     * Any value of 0 or more makes taps report through onCommentListItemClick with this index
     * instead of onItemClick.
     */
    private int parentPosition = -1;
    /**
     * Null when the one-argument setData is used. It is refreshed only when a delete empties this
     * list.
     */
    private CommentListAdapter commentListAdapter;
    /**
     * Receives the new reply count after each successful delete. It may be null.
     */
    private Comment parentComment;
    /**
     * Id of the reply to flash. It is reset to 0 after that reply's first bind, so the flash plays
     * only once.
     */
    private int startingLv2CommentId;

    public Level2CommentListAdapter(Context mContext, RequestManager mRequestManager) {
        this.mContext = mContext;
        this.mRequestManager = mRequestManager;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    public Level2CommentListAdapter(Context mContext, RequestManager mRequestManager, int parentPosition) {
        this.mContext = mContext;
        this.mRequestManager = mRequestManager;
        this.parentPosition = parentPosition;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setStartingLv2CommentId(int startingLv2CommentId) {
        this.startingLv2CommentId = startingLv2CommentId;
    }

    /**
     * When true, taps on rows do nothing. Long-press copy and the delete icon still work.
     */
    public void setCloseComment(boolean closeComment) {
        this.closeComment = closeComment;
    }

    @Override
    public Level2CommentListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.level2_comment_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later removals by this adapter change the
     * caller's list too.
     */
    public void setData(List<Comment> commentList) {
        this.commentList = commentList;
        this.notifyDataSetChanged();
    }

    /**
     * Use this form when deletes must also update parentComment and refresh the outer adapter.
     */
    public void setData(CommentListAdapter commentListAdapter, List<Comment> commentList, Comment parentComment) {
        this.commentList = commentList;
        this.commentListAdapter = commentListAdapter;
        this.parentComment = parentComment;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final Comment comment = commentList.get(position);
        UserInfoSimple userInfoSimple = comment.getUserInfo();

        StringBuilder sb = new StringBuilder();
        String nickname;

        // The header uses the nickname from getUserInfo when it is present and getUserName
        // otherwise. In both branches, " 回复 name：" is added only when a reply target is set and
        // differs from the cached user's nickname, so a reply to the current user shows just
        // "name：".
        if (userInfoSimple != null) {
            sb.append(userInfoSimple.getNickname());
            nickname = UserPreference.getCachedUser() == null ? "" : UserPreference.getCachedUser().getNickname();

            if (!TextUtils.isEmpty(comment.getReplyUserName()) && !nickname.equals(comment.getReplyUserName())) {
                sb.append(" 回复 " + comment.getReplyUserName() + "：");
            } else {
                sb.append("：");
            }
        } else {
            sb.append(comment.getUserName());
            User us = UserPreference.getCachedUser();
            nickname = us != null ? us.getNickname() : "";

            if (!TextUtils.isEmpty(comment.getReplyUserName()) && !nickname.equals(comment.getReplyUserName())) {
                sb.append(" 回复 " + comment.getReplyUserName() + "：");
            } else {
                sb.append("：");
            }
        }


        // nameLength counts the whole header, including the full-width colon. For example, user
        // "A" replying to "B" gives "A 回复 B：", which is 7 characters, so nameLength is 7.
        int nameLength = sb.toString().length();
        sb.append(comment.getContents()).append(" ").append(comment.getTimeDesc());

        SpannableStringBuilder mSpan = new SpannableStringBuilder(sb);
        ForegroundColorSpan mSpanColor = new ForegroundColorSpan(Color.parseColor("#334c66"));
        ForegroundColorSpan mSpanColor1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        ForegroundColorSpan mSpanColor2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cccccc));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(11, true);
        int commentLength = comment.getContents() == null ? 0 : comment.getContents().length();
        com.apkfuns.logutils.LogUtils.d("Level2CommentListAdapter, nameLength:" + nameLength + ", commentLength:" + commentLength);

        // Three ranges are styled: the header in #334c66 at 14dp, the body in #666666 at 14dp, and
        // the rest (the space and the time) in color_cccccc at 11dp. With a 7-character header,
        // body "hi" and time "3m", the ranges are 0–7, 7–9 and 9–12.
        mSpan.setSpan(mSpanColor, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.setSpan(ass, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.setSpan(mSpanColor1, nameLength, nameLength + commentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A new AbsoluteSizeSpan is needed here, because calling setSpan again with ass would move
        // that span instead of adding a second one.
        mSpan.setSpan(new AbsoluteSizeSpan(14, true), nameLength, nameLength + commentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.setSpan(mSpanColor2, nameLength + commentLength, mSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.setSpan(ass1, commentLength + nameLength, mSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvComment.setText(mSpan);
        holder.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the displayed text, trimmed. Returning true consumes the long press, so
                // it does not also count as a click.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(holder.tvComment.getText().toString().trim());
                ToastUtils.showShort("已复制");
                return true;
            }
        });


        //是否显示删除按钮(1显示,0不显示)
        if (comment.getIsShowDel() == 1) {
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_delete.setVisibility(View.GONE);
        }

        // The listener keeps the position from this bind. After a delete, setData rebinds every
        // row, which replaces any positions that have gone stale.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirm(position, comment);
            }
        });

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closeComment) {
                    if (itemClick != null) {
                        if (parentPosition >= 0) {
                            itemClick.onCommentListItemClick(parentPosition, comment, position);
                        } else {
                            itemClick.onItemClick(comment, position);
                        }
                    }
                }
            }
        });

        // Forwarding to tvComment makes a tap anywhere on the row go through the same closeComment
        // and listener checks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvComment.performClick();
            }
        });

        if(comment.getId() == startingLv2CommentId) {
            startingLv2CommentId = 0;
            holder.mask.setAlpha(1);
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    // The Animation draws nothing itself. It only drives applyTransformation,
                    // which fades the mask alpha from 1 to 0 over 1000 ms.
                    holder.mask.setAlpha(1 - interpolatedTime);
                }
            };
            animation.setDuration(1000);
            holder.layoutItem.startAnimation(animation);
        } else {
            // Holders are recycled, so any row that is not the flashed reply must reset its mask
            // to transparent.
            holder.mask.setAlpha(0);
        }
    }

    /**
     * Casts mContext to BaseActivity, so the adapter must be built with such an activity. Only the
     * dialog's positive button sends the request for the comment's id and type, and on success the
     * row at position is removed.
     */
    private void showConfirm(final int position, final Comment comment) {
        final BaseActivity activity = (BaseActivity) mContext;
        DialogUtil.showSingleOptionDialog(activity, "确定要删除此评论吗？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                CommentLikeRequest.likeComment(comment.getId(), comment.getType(), new UiResponseListener<NoDataResponse>(activity, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        ToastUtils.showShort(msg);
                        try {
                            commentList.remove(position);
                            if(parentComment != null) {
                                parentComment.setCommentCount(commentList.size());
                            }
                            // When the list becomes empty, the outer adapter is also refreshed so
                            // its rows redraw from the updated parentComment.
                            if(commentList.size() == 0 && commentListAdapter != null) {
                                commentListAdapter.notifyDataSetChanged();
                            }
                            // Passes the same list back so that every row is notified and rebound.
                            // This also refreshes the positions captured by the click listeners.
                            setData(commentList);
                        } catch (Exception e) {
                        }
                    }
                }).sendRequest();
            }
        });
    }

    public void recycler() {

    }

    @Override
    public int getItemCount() {
        // A list set to null through setData counts as empty instead of failing here.
        return commentList == null ? 0 : commentList.size();
    }

    //点击评论监听
    public interface Lv2CommentItemClick {
        void onCommentListItemClick(int parentPosition, Comment comment, int position);

        //删除
        void onDeleteClick(int parentPosition, int parentId, int commentId, int position);

        //点击item回复
        void onItemClick(Comment comment, int position);
    }

    public void setOnItemClickListener(Lv2CommentItemClick itemClick) {
        this.itemClick = itemClick;
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_delete)
        ImageView iv_delete; //删除
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;
        @Bind(R.id.mask)
        View mask;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
