/*
 * Lists search-result articles in a RecyclerView. Each row shows the first picture if there is
 * one, plus the name, subname and formatted creation time. Views come from ButterKnife binding in
 * the holder, and images load through a Glide manager tied to the activity. A tap hands the tapped
 * Article to the search dialog's OnItemClick callback.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerSearch;
import cn.britenor.android.jyq.businessModel.banner.object.Article;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchArticleAdapter extends RecyclerView.Adapter<SearchArticleAdapter.ItemViewHolder> {

    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<Article> data;
    RequestManager manager;
    DialogBannerSearch.OnItemClick onItemClick;

    /**
     * data is a raw List, so every element is cast to Article only when it is read during binding.
     */
    public SearchArticleAdapter(Activity activity, List data, DialogBannerSearch.OnItemClick onItemClick) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.manager = Glide.with(activity);
        this.data = data;
        this.onItemClick=onItemClick;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchArticleAdapter.ItemViewHolder holder, int position) {
        final Article article = data.get(position);
        List<Photo> picList = article.getPicList();
        // The image view is hidden when there is no picture list, the list is empty, or its first
        // entry is null. Only the first picture is ever shown.
        if (picList == null || picList.size() == 0) {
            holder.ivPic.setVisibility(View.GONE);
        } else {
            Photo photo = picList.get(0);
            if (photo == null) {
                holder.ivPic.setVisibility(View.GONE);
            } else {
                // Visibility is set back explicitly because a recycled holder may have been hidden
                // by an earlier row without pictures.
                holder.ivPic.setVisibility(View.VISIBLE);
                manager.load(photo.getUrl())
                        .asBitmap()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.ivPic);
            }
        }
        holder.tvTitle.setText(article.getName());
        holder.tvName.setText(article.getSubName());
        // The creation time goes through DateUtil.getTimeDetail before display rather than being
        // shown raw.
        holder.tvTime.setText(DateUtil.getTimeDetail(article.getCreateTime()));
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClick comes from the constructor and must be non-null by the time a row is
                // tapped.
                onItemClick.OnItemClickListen(article);
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;

        View item;

        /**
         * The root view is stored as item so the adapter can attach the row click listener to the
         * whole row.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            this.item=itemView;
            // This call runs the generated binder, which fills the @Bind fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
