/*
 * Lists a brand's comments in a RecyclerView: position 0 is a header with the comment count and
 * each later position shows the list entry one index lower, while a null or empty list yields a
 * single no-data row instead. Each comment row loads the avatar through the given Glide
 * RequestManager or falls back to a default by sex, formats the time, and fills the text by
 * comment type. Taps on the comment body and long presses go to OnItemClickListener, and a tap on
 * the avatar opens the commenter's home page.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.object.BrandCommentItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.MyTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class BrandCommentAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType chooses among these three: no-data for a null or empty list, header at
     * position 0, item otherwise.
     */
    private final static int VIEW_TYPE_COMMENT_HEADER = 0;
    private final static int VIEW_TYPE_COMMENT_ITEM = 1;
    private final static int VIEW_TYPE_COMMENT_NO_DATA = 2;

    private List<BrandCommentItem> brandCommentItemList;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private RequestManager requestManager;
    // 评论数量
    private int countCommentNumber;

    public BrandCommentAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<BrandCommentItem> brandCommentItemList) {
        this.brandCommentItemList = brandCommentItemList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the count; the header shows it on its next bind, such as the refresh that
     * setData triggers.
     */
    public void setCountCommentNumber(int countCommentNumber) {
        this.countCommentNumber = countCommentNumber;
    }

    public int getCountCommentNumber() {
        return countCommentNumber;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_COMMENT_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.layout_dynamic_detail_comment_header, parent, false));
        } else if (viewType == VIEW_TYPE_COMMENT_NO_DATA) {
            return new NoDataViewHolder(inflater.inflate(R.layout.layout_dynamic_detail_comment_no_data, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.layout_dynamic_details_comment, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No-data holders have nothing to fill, so they are skipped.
        if (holder instanceof HeaderViewHolder) {
            buildHeaderCommentData((HeaderViewHolder) holder);
        } else if (holder instanceof ItemViewHolder) {
            buildItemCommentData((ItemViewHolder) holder, position);
        }

    }

    private void buildHeaderCommentData(HeaderViewHolder holder) {
        // 头部评论数据
        String comment = "评论（" + countCommentNumber + "）";
        holder.textView.setText(comment);
    }

    /**
     * Position 0 is the header, so adapter position p reads list index p - 1; e.g. position 3
     * shows the entry at index 2. The unshifted position is what onLongClick receives.
     */
    private void buildItemCommentData(ItemViewHolder holder, final int position) {
        // 评论数据
        final BrandCommentItem item = brandCommentItemList.get(position - 1);
        if (!TextUtils.isEmpty(item.getHeadUrl())) {
            // Asks for a 40 by 40 version of the avatar URL and loads it as a bitmap, showing the
            // male default until it arrives.
            String headPortrait = new ImageOssPathUtil(item.getHeadUrl()).start().width(40).hight(40.0F).end();
            requestManager.load(headPortrait).asBitmap().placeholder(R.mipmap.head_man).into(holder.imageUserPicture);
        } else {
            // Cancels any load still pending on this recycled image view, so an earlier row's
            // avatar cannot replace the default set below.
            Glide.clear(holder.imageUserPicture);
            if (item.getSex() == 1)
                holder.imageUserPicture.setImageResource(R.mipmap.head_man);
            else
                holder.imageUserPicture.setImageResource(R.mipmap.head_femal);
        }
        // The stored time is converted to a long and multiplied by 1000, treating it as seconds;
        // e.g. 1500000000 becomes 1500000000000 ms, then formatted as month-day hour:minute.
        ViewUtils.setText(holder.textTime, DateUtil.getFormatedDateTime("MM-dd HH:mm",
                Long.valueOf(item.getTime()) * 1000));

        // Visibility is set in both branches because recycled rows may arrive with the label
        // either hidden or shown.
        if (TextUtils.isEmpty(item.getModelNameSimple())) {
            holder.tvForm.setVisibility(View.GONE);
        } else {
            holder.tvForm.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.tvForm, item.getModelNameSimple());
        }

        String content = item.getContent();
        StringBuffer sb = new StringBuffer();

        // Types 0 and 1 show the content as written, type 2 is a reply, and any other type sets
        // neither the name nor the content.
        switch (item.getComType()) {
            case 0:
            case 1:
                ViewUtils.setText(holder.textContent, content);
                ViewUtils.setText(holder.textUserName, item.getFromName());
                break;
            case 2:
                // A null recipient is compared as the empty string, and a reply whose sender and
                // recipient match is shown as a plain comment.
                String toName = item.getToName() == null ? "" : item.getToName();
                if (item.getFromName().equals(toName)) {
                    ViewUtils.setText(holder.textUserName, item.getFromName());
                    ViewUtils.setText(holder.textContent, content);
                } else {
                    // Builds text such as '<reply string> Bob : nice' from the reply string
                    // resource, the recipient and the content.
                    sb = sb.append(mContext.getString(R.string.reply) + " ").append(item.getToName()).append(" : ").append(content);
                    ViewUtils.setText(holder.textUserName, item.getFromName());
                    // Appending a null name would have put the word null into the text, so the
                    // plain content is shown instead.
                    if (item.getToName() != null) {
                        holder.textContent.setSpecifiedTextsColor(sb.toString(), item.getToName(), Color.parseColor("#368abf"));
                    } else {
                        ViewUtils.setText(holder.textContent, content);
                    }
                }
                break;
            default:
                break;
        }

        // Listeners are reset on every bind so they capture this row's item, and a recycled holder
        // never reports an earlier one.
        holder.layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(item);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onLongClick(item, position, v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        // 跳转到他人主页
        holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", item.getUserId());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One slot more than the list: the header, or with a null or empty list the lone no-data
        // row.
        return brandCommentItemList == null ? 1 : brandCommentItemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Emptiness is checked before position, so the single slot of an empty list is the no-data
        // row, not the header.
        if (brandCommentItemList == null || brandCommentItemList.isEmpty()) {
            return VIEW_TYPE_COMMENT_NO_DATA;
        } else if (position == 0) {
            return VIEW_TYPE_COMMENT_HEADER;
        }
        return VIEW_TYPE_COMMENT_ITEM;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_comment)
        LinearLayout layoutComment;
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.textContent)
        MyTextView textContent;
        @Bind(R.id.tv_form)
        TextView tvForm;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textView)
        TextView textView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * onLongClick's position is the adapter position, one more than the item's list index.
     */
    public interface OnItemClickListener {
        void onClick(BrandCommentItem commentList);

        void onLongClick(BrandCommentItem commentList, int position, View view);
    }
}
