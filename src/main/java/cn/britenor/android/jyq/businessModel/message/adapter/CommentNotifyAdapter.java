/*
 * Shows comment notifications in a RecyclerView, one row per CommentNotifyItem, and routes taps
 * from each row. onBindViewHolder fills the row's views, chooses what the right-hand area shows
 * and attaches click listeners. A tap on the right-hand area goes to rightImageClick, which picks
 * a detail screen from the item's type. A tap on the whole row is handed to a
 * CommentNotifyAdapterListener set by the caller. The list, context and image RequestManager are
 * held by the adapter, and setIsReply writes into the shared list and then redraws.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.common.activity.ReplyDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ReplyEvaluationActivity;
import cn.britenor.android.jyq.businessModel.message.object.CommentNotifyItem;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.activity.BrandDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.entity.CommentMessage;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CommentNotifyAdapter extends RecyclerView.Adapter<CommentNotifyAdapter.ItemViewHolder> {

    /**
     * Held by reference and may be null until setData is called; getItemCount treats null as an
     * empty list.
     */
    private List<CommentNotifyItem> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Supplied by the caller and used for both the avatar load and the right-hand image load.
     */
    private RequestManager requestManager;

    /**
     * Only swaps the reference, so the list does not redraw until a notify method is called
     * afterwards.
     */
    public void setData(List<CommentNotifyItem> data) {
        this.data = data;
    }

    /**
     * Stores 0 when isReply is true and 1 when it is false, and onBindViewHolder shows
     * imageIsComment only for a stored 0. The full redraw rebinds every visible row.
     */
    public void setIsReply(int position, boolean isReply) {
        data.get(position).setReplied(isReply ? 0 : 1);
        notifyDataSetChanged();
    }

    public CommentNotifyAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        // Created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the row gets layout parameters, with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new ItemViewHolder(inflater.inflate(R.layout.comment_message_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final CommentNotifyItem item = data.get(position);
        // A null entry skips all binding, so its row keeps whatever text, images and listeners the
        // recycled holder last had.
        if (item != null) {
            requestManager.load(item.getPostAvatar()).asBitmap().placeholder(R.mipmap.default_head).into(holder.imageUserPicture);
            holder.textUserName.setText(item.getPostNick());
            holder.textComment.setText(item.getRelatedCon());
            // Formats postTime through DateUtil with a month, day, hour and minute pattern.
            holder.textTime.setText(DateUtil.getFormatedDateTime("MM月dd日 HH:mm", item.getPostTime()));
            holder.textCommunity.setText(item.getFieldName());
            // Chooses the right-hand area in order. A non-empty targetImg shows that image;
            // otherwise a targetId below 1 shows the deleted icon; otherwise targetCon is shown as
            // text. For example, an empty targetImg with targetId 0 gives the icon, and an empty
            // targetImg with targetId 5 gives the text.
            if (!TextUtils.isEmpty(item.getTargetImg())) {
                holder.imageCommodityText.setVisibility(View.GONE);
                holder.imageCommodity.setVisibility(View.VISIBLE);
                // Builds the load URL from targetImg through ImageOssPathUtil with percentage 50.
                String imageUrl = new ImageOssPathUtil(item.getTargetImg()).start().percentage(50).end();
                requestManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(holder.imageCommodity);
            } else if (item.getTargetId() < 1) {
                holder.imageCommodityText.setVisibility(View.GONE);
                holder.imageCommodity.setVisibility(View.VISIBLE);
                // Cancels any Glide load still pending on this recycled view, so an image
                // requested by an earlier bind cannot replace the icon set next.
                Glide.clear(holder.imageCommodity);
                holder.imageCommodity.setImageResource(R.mipmap.icon_notify_is_delete);
            } else {
                holder.imageCommodityText.setVisibility(View.VISIBLE);
                holder.imageCommodityText.setText(item.getTargetCon());
                holder.imageCommodity.setVisibility(View.GONE);
            }
            // Both branches set visibility because the holder is recycled, and a hidden marker
            // would otherwise stay hidden for a later row.
            if (item.getReplied() == 0) {
                holder.imageIsComment.setVisibility(View.VISIBLE);
            } else {
                holder.imageIsComment.setVisibility(View.GONE);
            }

            // Listeners are reattached at every bind and capture this item, so a recycled holder
            // opens the current row's target.
            holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageNewActivity.openAppPersonHomePageActivity(context,item.getPostUid());
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the analytics event on every row tap, even when no callback follows.
                    MobclickAgent.onEvent(context, "app_comment_reply");
                    // Rows whose targetId is below 1 get no callback. getLayoutPosition is read at
                    // tap time, so it reflects the list as currently laid out rather than the
                    // position this bind received; the listener can pass it to setIsReply.
                    if (item.getTargetId() >= 1 && commentNotifyAdapterListener != null) {
                        commentNotifyAdapterListener.showEditText(item, holder.getLayoutPosition());
                    }
                }
            });


            holder.imageCommodity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightImageClick(item);
                }
            });

            holder.imageCommodityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightImageClick(item);
                }
            });

            // Only a hasPics value of 1 shows the indicator; any other value hides it.
            if (item.getHasPics() == 1)
            {
                holder.ivHasPic.setVisibility(View.VISIBLE);
            }else {
                holder.ivHasPic.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Chooses a destination from item.getType(), and a type not listed does nothing. Types 2
     * through 22 open only when targetId is at least 1, while types 24 through 51 open with
     * whatever targetId holds. Several types share one destination, as 25, 27 and 29 do.
     */
    private void rightImageClick(CommentNotifyItem item) {
        switch (item.getType()) {
            case 2:
            // Types 2 and 9 open the same screen, passing targetId and then relatedId.
            case 9:
                if (item.getTargetId() >= 1) {
                    context.startActivity(DynamicdetailsActivity.getActivity(context, item.getTargetId(), item.getRelatedId()));
                }
                break;
            case 3:
                if (item.getTargetId() >= 1) {
                    context.startActivity(BabyDetailActivity.getActivityIntnet2Baby(context, item.getTargetId()));
                }
                break;
            case 7:
                if (item.getTargetId() >= 1) {
                    context.startActivity(BabyDetailActivity.getActivityIntnet2Collection(context, item.getTargetId(), 0, 7));
                }
                break;
            case 8:
                if (item.getTargetId() >= 1) {
                    // The brand and shop screens take a Bundle keyed "id" or "store_id" instead of
                    // an Intent built here.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getTargetId());
                    BrandDetailActivity.openActivity(context, bundle);
                }
                break;
            case 10:
                if (item.getTargetId() >= 1) {
                    // This call passes relatedId before targetId, the reverse of the other
                    // ReplyDetailActivity calls. The integer after the two ids differs per case (2
                    // here, 8 for type 13, 6 for type 15) and belongs with its case.
                    context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getRelatedId(), item.getTargetId(), 2, item.getType(), true));
                }
                break;
            case 12:
                if (item.getTargetId() >= 1) {
                    InterviewDetailActivity.openActivity(context, item.getTargetId(), "");
                }
                break;
            case 13:
                if (item.getTargetId() >= 1) {
                    context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getTargetId(), item.getRelatedId(), 8, item.getType(), true));
                }
                break;
            case 14:
                if (item.getTargetId() >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("store_id", item.getTargetId());
                    ModelShopDetailsActivity.openActivity(context, bundle);
                }
                break;
            case 15:
                if (item.getTargetId() >= 1) {
                    context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getTargetId(), item.getRelatedId(), 6,item.getType(), true));
                }
                break;
            case 16:
                if (item.getTargetId() >= 1) {
                    WishDetailsActivity.openActivity(context, item.getTargetId());
                }
                break;
            case 17:
                if (item.getTargetId() >= 1) {
                    // Type 17 uses the shorter ReplyDetailActivity overload, with no fixed integer
                    // and no trailing flag.
                    context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getTargetId(), item.getRelatedId(), item.getType()));
                }
                break;
            case 18:
                if (item.getTargetId() >= 1) {
                    context.startActivity(ReplyEvaluationActivity.openActivity(context, item.getTargetId()));
                }
                break;
            case 21:
                if (item.getTargetId() >= 1) {
                    context.startActivity(BabyShowDetailActivity.getActivity(context, item.getTargetId(), item.getRelatedId()));
                }
                break;
            case 22:
                if (item.getTargetId() >= 1) {
                    context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getTargetId(), item.getRelatedId(), 9, item.getType(), true));
                }
                break;
            case 24:
                context.startActivity(BabyDetailActivity.getActivityIntnet2Collection(context, item.getTargetId(), 0, 24));
                break;
            case 25:
            case 27:
            case 29:
                // Types 27 and 29 pass 25 rather than their own type as the last argument, whereas
                // types 7 and 24 pass their own values.
                context.startActivity(BabyDetailActivity.getActivityIntnet2Collection(context, item.getTargetId(), 0, 25));
                break;
            case 26:
            case 28:
            case 30:
                context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getTargetId(), item.getRelatedId(), 4, item.getType(), true));
                break;
            case 31:
                context.startActivity(BabyDetailActivity.getActivityIntnet2Baby(context, item.getTargetId()));
                break;
            case 32:
                context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context, item.getTargetId(), item.getRelatedId(), 3, item.getType(), true));
                break;
            case 50:
                context.startActivity(VoteDetailActivity.getActivity(context,item.getTargetId(),item.getRelatedId()));
                break;
            case 51:
                context.startActivity(ReplyDetailActivity.openReplyDetailActivity(context,item.getTargetId(),item.getRelatedId(),10,item.getType(),true));
                break;
        }

    }


    /**
     * Each holder keeps direct references to the row's views, so binding needs no view lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        CircleImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textComment)
        TextView textComment;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.imageCommodity)
        ImageView imageCommodity;
        @Bind(R.id.imageIsComment)
        ImageView imageIsComment;
        @Bind(R.id.imageCommodityText)
        TextView imageCommodityText;
        @Bind(R.id.ivHasPic)
        ImageView ivHasPic;
        @Bind(R.id.textCommunity)
        TextView textCommunity;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, so each listed id must exist
            // in comment_message_item2.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on a row tap when the item's targetId is at least 1, with the item and its position
     * at tap time.
     */
    public interface CommentNotifyAdapterListener {
        void showEditText(CommentNotifyItem item, int position);
    }

    /**
     * Copies sixteen fields from item into a new CommentMessage, one by one. fieldName and hasPics
     * are read while binding but are not carried over.
     */
    public CommentMessage generateComment(CommentNotifyItem item) {
        CommentMessage object = new CommentMessage();
        object.setPostUid(item.getPostUid());
        object.setPostAvatar(item.getPostAvatar());
        object.setPostGender(item.getPostGender());
        object.setPostNick(item.getPostNick());
        object.setPostVip(item.getPostVip());
        object.setMsgId(item.getMsgId());
        object.setReplied(item.getReplied());
        object.setRelatedCon(item.getRelatedCon());
        object.setPostTime(item.getPostTime());
        object.setTargetImg(item.getTargetImg());
        object.setTargetCon(item.getTargetCon());
        object.setTargetUid(item.getTargetUid());
        object.setTargetNick(item.getTargetNick());
        object.setType(item.getType());
        object.setTargetId(item.getTargetId());
        object.setRelatedId(item.getRelatedId());
        return object;
    }

    /**
     * Public and may stay null; the row click checks for null before calling it.
     */
    public CommentNotifyAdapterListener commentNotifyAdapterListener;

    public void setCommentNotifyAdapterListener(CommentNotifyAdapterListener commentNotifyAdapterListener) {
        this.commentNotifyAdapterListener = commentNotifyAdapterListener;
    }
}
