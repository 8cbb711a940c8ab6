/*
 * Drives the comment list on a moment's detail screen. With no comments the list shows a single
 * no-data row; otherwise position 0 is a header holding the total count, and positions 1 to n map
 * to data entries 0 to n-1. getItemViewType picks the row kind from that layout,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends header and item
 * holders to their builders while leaving no-data rows as inflated. Click, long-click and avatar
 * taps go to an optional DynamicdetailsCommentAdapterOnItemClick that must be set before binding.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsCommentsItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 动态详情评论适配器
 */

public class DynamicdetailsCommentAdapter extends RecyclerView.Adapter {
    /**
     * These are the row kinds returned by getItemViewType; the header is used only when there is
     * at least one comment.
     */
    private static final int VIEW_TYPE_COMMENT_NO_DATA = 2;
    private static final int VIEW_TYPE_COMMENT_HEADER = 0;
    private static final int VIEW_TYPE_COMMENT_ITEM = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<DynamicdetailsCommentsItem> data;
    private RequestManager requestManager;
    /**
     * Set separately from data, so the header count is independent of how many items are loaded.
     */
    private int countCommentNumber;//评论总数

    public DynamicdetailsCommentAdapter(Context context, RequestManager requestManager) {
        this.context=context;
        this.requestManager=requestManager;
        inflater=LayoutInflater.from(context);
    }

    public void setData(List<DynamicdetailsCommentsItem> data) {
        // Does not notify the adapter, so the caller must trigger a refresh after setting data.
        // Storing null is treated as the empty case.
        this.data = data;
    }

    public void setCountCommentNumber(int countCommentNumber) {
        this.countCommentNumber = countCommentNumber;
    }

    public int getCountCommentNumber() {
        return countCommentNumber;
    }

    @Override
    public int getItemCount() {
        // For example, three comments give 4 rows (the header plus three), while null or empty
        // data gives the single no-data row.
        if (data==null||data.isEmpty()){
            return 1;//返回no data类型的列数 即1列
        }
        return data.size()+1;//返回实际数据列数+头部列数
    }

    @Override
    public int getItemViewType(int position) {
        if (data==null||data.isEmpty()){//没有数据的时候显示no data
            return VIEW_TYPE_COMMENT_NO_DATA;
        }
      return (position==0)?VIEW_TYPE_COMMENT_HEADER:VIEW_TYPE_COMMENT_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==VIEW_TYPE_COMMENT_NO_DATA){
            return new NoDataViewHolder(inflater.inflate(R.layout.layout_dynamic_detail_comment_no_data,parent,false));
        }
        if (viewType==VIEW_TYPE_COMMENT_HEADER){
            return new HeaderViewHolder(inflater.inflate(R.layout.layout_dynamic_detail_comment_header,parent,false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.layout_dynamic_details_comment ,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; NoDataViewHolder gets no binding.
        if (holder instanceof HeaderViewHolder){
            buildHeaderCommentData((HeaderViewHolder) holder);
        }else if (holder instanceof ItemViewHolder){
            buildItemCommentData((ItemViewHolder) holder,position);
        }
    }
 /*********************************************************************************************************************
 评论列表的头部header===================================================================================
 *********************************************************************************************************************/
    private void buildHeaderCommentData(HeaderViewHolder holder){
      // For example, a count of 12 gives 评论（12）.
      String  text="评论（"+countCommentNumber+"）";
        holder.textView.setText(text);
        // The view bound to layout_comment_header is hidden on every bind, right after the text is
        // set.
        holder.layoutCommentHeader.setVisibility(View.GONE);
    }
    /*********************************************************************************************************************
     用于每条评论的body===================================================================================
     *********************************************************************************************************************/
    private void buildItemCommentData(final ItemViewHolder holder, int position) {
        // Shifts by one for the header row, so adapter position 3 reads data index 2. The
        // listeners below report this data index, not the adapter position.
        final int datapositon=position-1;
        final DynamicdetailsCommentsItem item = data.get(datapositon);//当前评论
        // A null entry is skipped, so the row keeps whatever an earlier bind put into the holder.
        if (item != null) {//空判定
            // The avatar path is built by ImageOssPathUtil with a width and height of 40.
            String headPath = new ImageOssPathUtil(item.getHeadUrl()).start().width(40).hight(40).end();//头像
            //用户性别 0女
            if (item.getSex() == 0) {//女
                // Sex 0 uses the female placeholder and any other value falls to the male one.
                // SOURCE caches the original downloaded data on disk.
                requestManager.load(headPath).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.head_femal).into(holder.imageUserPicture);
            } else {
                requestManager.load(headPath).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.head_man).into(holder.imageUserPicture);
            }

            holder.textUserName.setText(item.getUserName());//用户名
            // For example, 1500000000 seconds becomes 1500000000000 milliseconds before
            // formatting.
            long time = Long.valueOf(item.getPublicTime());
            ViewUtils.setText(holder.textTime, DateUtil.getTimeDetail(time * 1000));//时间（秒级时间戳转毫秒）

            if (TextUtils.isEmpty(item.getReplyUserName())) {//被回复者的用户名
                holder.textContent.setText(item.getContents());//评论的内容
            } else {
                // Builds 回复, then the replied-to user's name between a space and " : ", then the
                // contents. For example, name A and contents hi give "回复 A : hi".
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                SpannableString span = new SpannableString("回复");
                // INCLUSIVE_EXCLUSIVE keeps a span from growing over text appended after it, so
                // each segment keeps only its own colour and the contents use the TextView's
                // default.
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_content_color)),//字体颜色：评论的颜色
                        0,
                        span.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(span);

                span = new SpannableString(" " + item.getReplyUserName() + " : ");//回复“被回复者的用户名”：
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_reply_name_color)),//字体颜色：被回复者的用户名
                        0,
                        span.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(span);

                stringBuilder.append(item.getContents());//回复内容
                holder.textContent.setText(stringBuilder);//通过stringBuilder加载效果
            }

            // Listeners are attached only if a callback was set before this bind; setting it later
            // affects only rows bound afterwards.
            if (dynamicdetailsCommentAdapterOnItemClick != null) {
                //单击评论
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item and datapositon are captured at bind time, so the callback gets the
                        // values from this holder's most recent bind.
                        dynamicdetailsCommentAdapterOnItemClick.clickCommentItem(item, datapositon, ((ItemViewHolder) holder).itemView);
                    }
                });
//长按评论
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        dynamicdetailsCommentAdapterOnItemClick.longClickCommentItem(item, datapositon, ((ItemViewHolder) holder).itemView);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
//单击头像
                holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the commenter's uid is passed, not the item.
                        dynamicdetailsCommentAdapterOnItemClick.clickUserPicture(item.getUid());
                    }
                });
            }
        }
    }

    private DynamicdetailsCommentAdapterOnItemClick dynamicdetailsCommentAdapterOnItemClick;

    public void setDynamicdetailsCommentAdapterOnItemClick(DynamicdetailsCommentAdapterOnItemClick dynamicdetailsCommentAdapterOnItemClick){
        this.dynamicdetailsCommentAdapterOnItemClick=dynamicdetailsCommentAdapterOnItemClick;
    }
    /**
     * In both item callbacks, position is the index into data, that is, the adapter position minus
     * one.
     */
    static public interface DynamicdetailsCommentAdapterOnItemClick{
        void clickCommentItem(DynamicdetailsCommentsItem dynamicsHomeItem, int position, View itemView);
        void longClickCommentItem(DynamicdetailsCommentsItem dynamicsHomeItem, int position, View itemView);
        void clickUserPicture(int Uid);
    }
    /*********************************************************************************************************************
     无数据时 适配器===================================================================================
     *********************************************************************************************************************/
    static class NoDataViewHolder extends RecyclerView.ViewHolder {//没有数据时，显示适配器
        NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }
    /*********************************************************************************************************************
     评论列表的头部===================================================================================
     *********************************************************************************************************************/
    static class HeaderViewHolder extends RecyclerView.ViewHolder {//评论列表的头部
        @Bind(R.id.layout_comment_header)
        LinearLayout layoutCommentHeader;
        @Bind(R.id.textView)
        TextView textView;
        @Bind(R.id.line)
        View view;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /*********************************************************************************************************************
     评论列表的每个子项===================================================================================
     *********************************************************************************************************************/
    static class ItemViewHolder extends RecyclerView.ViewHolder {//评论列表（内容）
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;// 回复用户的头像
        @Bind(R.id.textUserName)
        TextView textUserName;//回复用户昵称
        @Bind(R.id.textTime)
        TextView textTime;//回复时间
        @Bind(R.id.textContent)
        TextView textContent;//回复内容

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
