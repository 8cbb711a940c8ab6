/*
 * Backs a RecyclerView of comments with three row kinds: a single placeholder row when there are
 * no comments, and otherwise a header row at position 0 followed by one row per comment. Callers
 * pass the list in with setData. The count and view-type methods both branch on whether that list
 * is null or empty, and onBindViewHolder fills each comment row from the list index one below its
 * adapter position. Avatars load through the injected Glide RequestManager, and clicks on a
 * comment row or its avatar go to an optional listener that must be set before rows are bound.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailCommentsItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class BabyDetailCommentAdapter extends RecyclerView.Adapter  {

    private Context context;

    private static final int VIEW_TYPE_COMMENT_HEADER = 0;

    private static final int VIEW_TYPE_COMMENT_ITEM = 1;

    private static final int VIEW_TYPE_COMMENT_NO_DATA = 2;

    private int countCommentNumber;

    /**
     * Comment list shown below the header; null and empty are treated the same, as the no-comments
     * state.
     */
    private List<BabyDetailCommentsItem> data;

    public BabyDetailCommentAdapter(Context context,RequestManager requestManager) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.requestManager = requestManager;
    }

    /**
     * Only replaces the reference and does not notify the RecyclerView, so the caller must trigger
     * a refresh itself.
     */
    public void setData(List<BabyDetailCommentsItem> data) {
        this.data = data;
    }

    public void setCountCommentNumber(int countCommentNumber) {
        this.countCommentNumber = countCommentNumber;
    }

    public int getCountCommentNumber() {
        return countCommentNumber;
    }

    private LayoutInflater inflater;
    private RequestManager requestManager;

    @Override
    public int getItemCount() {
        // Adds one row for the header, so 3 comments give 4 rows; with no comments the single row
        // is the placeholder.
        return data == null || data.isEmpty() ? 1 : data.size() + 1;
    }

    @Override

    public int getItemViewType(int position) {
       // The empty check comes first, so the lone row becomes a placeholder rather than a header;
       // otherwise position 0 is the header and every later position is a comment.
       return data == null || data.isEmpty() ? VIEW_TYPE_COMMENT_NO_DATA : position == 0 ? VIEW_TYPE_COMMENT_HEADER : VIEW_TYPE_COMMENT_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder class; any type that is neither
        // placeholder nor header falls through to a comment row.
        return viewType == VIEW_TYPE_COMMENT_NO_DATA ? new NoDataViewHolder(inflater.inflate(R.layout.layout_dynamic_detail_comment_no_data, parent, false)) :
                viewType == VIEW_TYPE_COMMENT_HEADER ? new HeaderViewHolder(inflater.inflate(R.layout.layout_comment_header,parent,false)) : new ItemViewHolder(inflater.inflate(R.layout.layout_dynamic_details_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows take no data, so only comment and placeholder holders are filled.
        if (holder instanceof ItemViewHolder) {
            buildItemCommentData((ItemViewHolder) holder, position);
        } else if(holder instanceof NoDataViewHolder){
            buildNoDataCommentData((NoDataViewHolder)holder);
        }
    }

    private void buildNoDataCommentData(NoDataViewHolder holder) {
        holder.no_data_text.setText(context.getString(R.string.no_comment_data));
    }

    private void buildItemCommentData(ItemViewHolder holder,int position) {
        // Positions are shifted by one for the header, so position 1 reads data index 0.
        final int dataPosition = position - 1;
        final BabyDetailCommentsItem item = data.get(dataPosition);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getHeadUrl())) {
                // Asks the path helper for a 40 by 40 version of the avatar before loading it.
                String cutPath = new ImageOssPathUtil(item.getHeadUrl()).start().width(40).hight(40).end();

                requestManager.load(cutPath).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(holder.imageUserPicture);
            } else {
                // Cancels any Glide load still aimed at this recycled image view, so that load
                // cannot later replace the default avatar set below.
                Glide.clear(holder.imageUserPicture);
                // Sex code 1 selects the male default avatar; every other value selects the female
                // one.
                if (item.getSex() == 1) {
                    holder.imageUserPicture.setImageResource(R.mipmap.head_man);
                } else {
                    holder.imageUserPicture.setImageResource(R.mipmap.head_femal);
                }
            }
            holder.textUserName.setText(item.getFromName());
            // The stored time is in seconds and is multiplied by 1000 to get milliseconds, so 90
            // becomes 90000.
            ViewUtils.setText(holder.textTime, DateUtil.getTimeDetail(Long.valueOf(item.getTime()) * 1000));
            // Type 1 shows the content as it is; type 2 is a reply, built as the fixed reply
            // label, then the target's name and a colon, then the content.
            if (item.getComType() == 1) {
                holder.textContent.setText(item.getContent());
            } else if (item.getComType() == 2) {
                SpannableStringBuilder builder = new SpannableStringBuilder();

                SpannableString spannableString = new SpannableString("回复");
                // Each span covers its whole piece, so the label and the name get separate colors
                // while the appended content keeps the view's default color.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_content_color)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);

                spannableString = new SpannableString(" " + item.getToName() + " : ");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_reply_name_color)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);

                builder.append(item.getContent());
                holder.textContent.setText(builder);
            }

            // Listeners are attached only when a listener is set at bind time. Their closures
            // capture this row's item and data index, so each click reports the comment currently
            // bound.
            if (collectionDetailCommentAdapterOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectionDetailCommentAdapterOnItemClickListener.clickCommentItem(item,dataPosition,((ItemViewHolder)holder).itemView);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        collectionDetailCommentAdapterOnItemClickListener.longClickCommentItem(item,dataPosition,((ItemViewHolder)holder).itemView);
                        // Returning true marks the long press as handled, so no ordinary click
                        // follows it.
                        return true;
                    }
                });

                holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectionDetailCommentAdapterOnItemClickListener.clickUserPicture(item.getUserId());
                    }
                });
            }
        }
    }

    private CollectionDetailCommentAdapterOnItemClickListener collectionDetailCommentAdapterOnItemClickListener;

    public void setCollectionDetailCommentAdapterOnItemClickListener(CollectionDetailCommentAdapterOnItemClickListener clickListener) {
        this.collectionDetailCommentAdapterOnItemClickListener = clickListener;
    }

    /**
     * Callbacks receive the comment, its index in the data list rather than the adapter position,
     * and the row view; clickUserPicture receives the comment's user id.
     */
    public interface CollectionDetailCommentAdapterOnItemClickListener {
        void clickCommentItem(BabyDetailCommentsItem item,int position,View parentView);
        void longClickCommentItem(BabyDetailCommentsItem item,int position,View parentView);
        void clickUserPicture(int userIf);
    }

    /**
     * ButterKnife.bind fills these package-visible fields through the matching ViewBinder, which
     * assigns them directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.textContent)
        TextView textContent;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.no_data_text)
        TextView no_data_text;

        NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.blueView)
        View blueView;
        @Bind(R.id.layoutCommentTitle)
        RelativeLayout layoutCommentTitle;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
