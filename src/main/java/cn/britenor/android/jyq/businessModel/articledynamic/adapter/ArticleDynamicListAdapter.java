/*
 * Renders the shared Dynamic list, picking one of two row layouts by each item's recommend flag.
 * Both holder subclasses bind the same five views, so onBindViewHolder fills them the same way.
 * The first photo's URL is loaded into the picture through Glide and passed on a click to the
 * interview detail screen.
 */
package cn.britenor.android.jyq.businessModel.articledynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ArticleDynamicListAdapter extends RecyclerView.Adapter<ArticleDynamicListAdapter.MyViewHolder> {

    /**
     * View-type codes: 2 for a big-picture row, 1 for a small-picture row.
     */
    private int ARTICLE_SMALL = 1, ARTICLE_BIG = 2;
    /**
     * The same list instance the activity changes, so rows reflect its edits once
     * notifyDataSetChanged is called.
     */
    List<Dynamic> list;
    RequestManager manager;
    LayoutInflater inflater;
    private Context context;

    public ArticleDynamicListAdapter(Context context, List<Dynamic> list) {
        this.list = list;
        this.context = context;
        manager = Glide.with(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        Dynamic dynamic = list.get(position);
        // Only an isRecommend of exactly 1 gets the big layout; 0, 2 or any other value falls to
        // the small one.
        if (dynamic.getIsRecommend() == 1) {//显示大图
            return ARTICLE_BIG;
        } else {//显示小图
            return ARTICLE_SMALL;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        // Any view type other than ARTICLE_SMALL inflates the big layout.
        if (viewType == ARTICLE_SMALL) {//显示小图
            View view = inflater.inflate(R.layout.item_article_dynamic, parent, false);
            holder = new MyViewHolderSmallImage(view);
        } else {//显示大图
            View view = inflater.inflate(R.layout.item_article_dynamic_big, parent, false);
            holder = new MyViewHolderBigImage(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Dynamic dynamic = list.get(position);
        List<Photo> picList = dynamic.getPicList();
        Photo clickPhoto = null;
        String picUrl = "";
        if (picList == null || picList.size() <= 0) {
            // Clearing cancels any Glide load still pending on this recycled view, so a late image
            // cannot overwrite the default background.
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.photo_default_bg);
        } else {
            clickPhoto = picList.get(0);
            picUrl = clickPhoto.getUrl();
            // Only the first photo is shown; a failed load falls back to the default background.
            manager.load(picUrl)
                    .asBitmap()
                    .error(R.mipmap.photo_default_bg)
                    .into(holder.ivPic);
        }
        holder.tvTitle.setText(dynamic.getTitle());
        holder.tvName.setText(dynamic.getUserName());
        holder.tvTime.setText(dynamic.getTimeDesc());
        // The popularity number is joined with an empty string because setText(int) would treat a
        // bare int as a resource id.
        holder.tvCount.setText(dynamic.getPopularity() + "");
        // A final copy is needed so the anonymous click listener can capture the photo.
        final Photo finalClickPhoto = clickPhoto;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item id, 0 and the first photo's URL, or an empty string when the
                // item has no photos.
                InterviewDetailActivity.openActivity(context, dynamic.getId(),
                        0,
                        finalClickPhoto == null ? "" : finalClickPhoto.getUrl());
            }
        });
    }


    /**
     * The base holder binds all five views through ButterKnife, so both layouts must contain these
     * ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPic)
        ImageView ivPic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvCount)
        TextView tvCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds nothing to the base holder; it differs only in the layout that onCreateViewHolder
     * inflates for it.
     */
    class MyViewHolderSmallImage extends MyViewHolder {
        public MyViewHolderSmallImage(View itemView) {
            super(itemView);
        }

    }

    /**
     * Likewise adds nothing; it holds the views of the big-picture layout.
     */
    class MyViewHolderBigImage extends MyViewHolder {
        public MyViewHolderBigImage(View itemView) {
            super(itemView);
        }
    }


}
