/*
 * Turns a list of Dynamic items into RecyclerView rows. Each row shows a date, an optional first
 * photo with a photo count, a title-or-content text, a source name, and one of three footers
 * chosen by the item's dType. setData swaps in the list and refreshes. onBindViewHolder hands each
 * row to disItemHolder, which fills every view and attaches click handlers, then hides the
 * comment, praise and read rows. Tapping a row or its text goes through openActivity, which picks
 * a detail screen from the same dType, while the Glide RequestManager passed in loads the photos.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.object.VoteDetail;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MomentListFromHomepageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * Starts empty rather than null, but setData may still store null, which getItemCount treats
     * as zero rows.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Resolved once in the constructor; getContent tints the vote heading with color13 and the
     * body text with color1.
     */
    private int color1;
    private int color13;



    /**
     * The context is kept for the adapter's whole life: it inflates rows, reads colors and
     * strings, starts activities and fetches the clipboard service.
     */
    public MomentListFromHomepageAdapter(Context context, RequestManager mRequestManager) {
        this.mContext = context;
        this.mRequestManager = mRequestManager;
        inflater = LayoutInflater.from(mContext);
        color1 = mContext.getResources().getColor(R.color.color_1);
        color13 = mContext.getResources().getColor(R.color.color_13);
    }

    /**
     * Stores the given list itself and redraws every row; later changes the caller makes to that
     * list appear only after another notify call.
     */
    public void setData(List<Dynamic> dynamicList) {
        this.dynamicList = dynamicList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored and each holder is an ItemViewHolder.
        return new ItemViewHolder(inflater.inflate(R.layout.fragment_moment_home_item_from_homepage, parent, false));
    }

    /**
     * Routes by dType: 5 opens the interview screen, 4 the shop screen by store id, 24 the
     * baby-show screen, 35 the vote screen, 33 the topic screen, and any other value the generic
     * detail screen. Some branches pass getId and others getDynamicId, so the id used depends on
     * the branch.
     */
    private void openActivity(Dynamic dynamic){

        if(dynamic.getdType() == 5) {
            InterviewDetailActivity.openActivity(mContext, dynamic.getId(), "");
        }else if(dynamic.getdType() == 4){
            ModelShopDetailsActivity.openActivity(mContext,dynamic.getStoreId());
        }else if(dynamic.getdType() == 9){
            // Type 9 needs JSON in target; when target is empty or does not parse into a Wish, the
            // tap does nothing.
            if(!TextUtils.isEmpty(dynamic.getTarget())){
                Wish wish = JSONUtils.json2Object(dynamic.getTarget(),Wish.class);
                if(wish!=null){
                    WishDetailsActivity.openActivity(mContext,wish.getId());
                }
            }
        }else if(dynamic.getdType() == 24){
            mContext.startActivity(BabyShowDetailActivity.getActivity(mContext, dynamic.getId()));
        }else if(dynamic.getdType() == 34){
            // Type 34 follows the same rule with Dynamicdetails: an empty or unparsable target
            // makes the tap a no-op.
            if(!TextUtils.isEmpty(dynamic.getTarget())){
                Dynamicdetails dynamicdetails = JSONUtils.json2Object(dynamic.getTarget(),Dynamicdetails.class);
                if(dynamicdetails!=null){
                    DynamicdetailsActivity.openTopicActivity(mContext,dynamic.getDynamicId(),dynamicdetails);
                }
            }
        }else if(dynamic.getdType() == 35){
             mContext.startActivity(VoteDetailActivity.getActivity(mContext, dynamic.getDynamicId()));
        }else if(dynamic.getdType() == 33){
            TopicDetailActivity.openActivity(mContext,dynamic.getId());
        }else {
            mContext.startActivity(DynamicdetailsActivity.getActivity(mContext, dynamic.getDynamicId()));
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are refilled on every bind because holders are recycled; any view left unset would
        // still show the previous item's value.
        final Dynamic dynamic = dynamicList.get(position);
        if (holder instanceof ItemViewHolder){
            // The three GONE calls below run after disItemHolder, so the comment, praise and read
            // rows end up hidden on every row, even when disItemHolder has just made the read row
            // visible for type 5.
            disItemHolder((ItemViewHolder) holder,dynamic);
            ((ItemViewHolder)holder).rel_comments.setVisibility(View.GONE);
            ((ItemViewHolder)holder).rel_praise.setVisibility(View.GONE);
            ((ItemViewHolder)holder).rel_readed.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one row. Each branch sets both the visible and the hidden case because the holder may
     * still carry state from an earlier item.
     */
    private void disItemHolder(final ItemViewHolder holder, final Dynamic dynamic) {
        //dType 33:话题动态,35:投票动态,4:微店动态
        final int getdType = dynamic.getdType();
        holder.tvMonth.setText(dynamic.getMonthDesc());
        String dayDesc = dynamic.getDayDesc();
        // A null or empty day text hides the day view; the month text is set unconditionally.
        if (TextUtils.isEmpty(dayDesc)) {
            holder.tvDay.setVisibility(View.GONE);
        } else {
            holder.tvDay.setVisibility(View.VISIBLE);
            holder.tvDay.setText(dayDesc);
        }
        boolean hasPicList = false;
        List<Photo> photoList = dynamic.getPicList();
        // Only the first photo is drawn. A null first entry counts as no photo, which leaves
        // hasPicList false and gives the text three lines.
        if (photoList == null || photoList.size() == 0) {
            holder.layoutPhoto.setVisibility(View.GONE);
        } else {
            Photo photo = photoList.get(0);
            if(photo==null){
                holder.layoutPhoto.setVisibility(View.GONE);
            }else {
                hasPicList = true;
                holder.layoutPhoto.setVisibility(View.VISIBLE);
                mRequestManager.load(photo.getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(holder.ivPhoto);
                // Shows the size of the whole list, so five pictures display "5" even though only
                // the first is loaded.
                holder.tvPhotoCount.setText(dynamic.getPicList() == null ? "0" : ""+dynamic.getPicList().size());
                // The photo viewer opens at index 0 with the full list, using the image view as
                // its starting view, and the tap is logged as an analytics event.
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<Photo> photos = dynamic.getPicList();
                        PhotoActivityNew.startActivity(mContext, holder.ivPhoto, 0, photos);
                        MobclickAgent.onEvent(mContext, "all_click_picture");
                    }
                });
            }
        }
        holder.tvCameFrom.setText(dynamic.getcName());
        // The text gives up a line when a photo shares the row: two lines with a photo, three
        // without.
        if (hasPicList) {
            holder.tvContent.setMaxLines(2);
        } else {
            holder.tvContent.setMaxLines(3);
        }

        String content = "";
        // A non-empty title wins over the body, so an item that has both shows only its title.
        if (TextUtils.isEmpty(dynamic.getTitle())) {
            content = dynamic.getContent();
        } else {
            content = dynamic.getTitle();
        }
        // Vote items get the fixed prefix, styled through getContent; every other type shows the
        // plain string.
        if(getdType == 35){

           holder.tvContent.setText(getContent("投票贴·",content));
        }else {
            holder.tvContent.setText(content);
        }

        // One footer is shown per row: topic counters for 33, the vote total for 35, and comment
        // and praise counts for every other type.
        if(getdType == 33){
            holder.relaDynamic.setVisibility(View.GONE);
            holder.tvVoteStr.setVisibility(View.GONE);
            holder.relaToppic.setVisibility(View.VISIBLE);
            holder.tvTopic_canyu.setText("参与 "+dynamic.getJoinCount());
            holder.tvTopic_tiezi.setText("贴子 "+dynamic.getFollowCount());
            holder.tvTopic_guanzhu.setText("关注 "+dynamic.getAttCount());

        }else if(getdType == 35){
            holder.relaDynamic.setVisibility(View.GONE);
            holder.relaToppic.setVisibility(View.GONE);
            holder.tvVoteStr.setVisibility(View.VISIBLE);

            VoteDetail voteDetail = dynamic.getVoteDetail();
            // With no vote detail, the vote line is hidden again and the row is left without a
            // footer.
            if(voteDetail == null){
                holder.tvVoteStr.setVisibility(View.GONE);
            }else {
                holder.tvVoteStr.setText(mContext.getString(R.string.vote_count, voteDetail.getTotal()));
            }
        }else {
            holder.tvVoteStr.setVisibility(View.GONE);
            holder.relaToppic.setVisibility(View.GONE);
            holder.relaDynamic.setVisibility(View.VISIBLE);
            // Only type 5 fills the read count; every other type hides that row.
            if (getdType == 5) {
                holder.rel_readed.setVisibility(View.VISIBLE);
                holder.tvReadedCount.setText(dynamic.getPopularity() + "");
            } else {
                holder.rel_readed.setVisibility(View.GONE);
            }
            holder.tvCommentsCount.setText("" + dynamic.getCommentCount());
            holder.tvPraiseCount.setText("" + dynamic.getPraiseCount());
        }




        // The row and its text open the same screen. The text needs its own click listener because
        // it also takes long presses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(dynamic);
            }
        });
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(dynamic);
            }
        });
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click and open the detail screen.
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                // Copies the displayed text with surrounding whitespace trimmed; for vote items
                // this text includes the prefix.
                cm.setText(holder.tvContent.getText().toString().trim());
                ToastUtils.showShort("已复制");
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list from setData yields zero rows instead of an exception.
        return dynamicList == null ? 0 : dynamicList.size();
    }

    /**
     * Static, so holders do not keep the adapter. Its fields are package-private because the
     * binder class assigns them directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvDay)
        TextView tvDay;
        @Bind(R.id.tvMonth)
        TextView tvMonth;
        @Bind(R.id.layoutPhoto)
        RelativeLayout layoutPhoto;
        @Bind(R.id.ivPhoto)
        RoundedImageView ivPhoto;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tvCameFrom)
        TextView tvCameFrom;
        @Bind(R.id.relaDynamic)
        RelativeLayout relaDynamic;
        @Bind(R.id.rel_praise)
        RelativeLayout rel_praise;
        @Bind(R.id.rel_comments)
        RelativeLayout rel_comments;
        @Bind(R.id.rel_readed)RelativeLayout rel_readed;
        @Bind(R.id.tv_praise_count)TextView tvPraiseCount;
        @Bind(R.id.tv_comments_count)TextView tvCommentsCount;
        @Bind(R.id.tv_readed_count)TextView tvReadedCount;
        @Bind(R.id.relaToppic)RelativeLayout relaToppic;
        @Bind(R.id.tvTopic_tiezi)TextView tvTopic_tiezi;
        @Bind(R.id.tvTopic_canyu)TextView tvTopic_canyu;
        @Bind(R.id.tvTopic_guanzhu)TextView tvTopic_guanzhu;
        @Bind(R.id.tvVoteStr)TextView tvVoteStr;


        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView, so a missing id in the row layout fails here,
            // when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Builds a two-part styled string. The head, if not empty, gets a trailing space and is set
     * bold, in color13, at 40 pixels; the content follows in color1, also at 40 pixels. For head
     * "AB" and content "xyz" the result is "AB xyz", with the bold span covering its first three
     * characters.
     */
    private SpannableStringBuilder getContent(String head, String content){

        SpannableStringBuilder builder = new SpannableStringBuilder();

        if(!TextUtils.isEmpty(head)) {
            SpannableString spannableString = new SpannableString(head + " ");
            spannableString.setSpan(new ForegroundColorSpan(color13), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(40), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
        }

        SpannableString commentContentSpannableString = new SpannableString(content);
        commentContentSpannableString.setSpan(new AbsoluteSizeSpan(40), 0, commentContentSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentContentSpannableString.setSpan(new ForegroundColorSpan(color1), 0, commentContentSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(commentContentSpannableString);

        return builder;
    }

}
