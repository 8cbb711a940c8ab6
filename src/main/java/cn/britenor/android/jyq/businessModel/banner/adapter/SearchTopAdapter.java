/*
 * Shows topic search results, one Dynamic per row from the topic_item layout, and passes the
 * tapped Dynamic to the search dialog's click callback. onBindViewHolder fills a cover thumbnail,
 * a recommended badge and a title. When the entry is null it resets all three and removes the
 * click listener, so a recycled row never keeps an earlier topic.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerSearch;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchTopAdapter extends RecyclerView.Adapter<SearchTopAdapter.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private List<Dynamic> dataList;
    DialogBannerSearch.OnItemClick onItemClick;
    public SearchTopAdapter(Context context, List<Dynamic> dataList, DialogBannerSearch.OnItemClick onItemClick ) {
        this.context = context;
        this.dataList = dataList;
        this.onItemClick = onItemClick;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);

    }
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public SearchTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Dynamic dynamic = dataList.get(position);
        if(dynamic!=null) {
            // GONE rather than INVISIBLE, so the badge takes no space when isTop is anything but
            // 1.
            holder.ivRecommend.setVisibility(dynamic.getIsTop() == 1?View.VISIBLE:View.GONE);
            //设置图片
            Photo mainPic = dynamic.getCover();
            if(mainPic == null){
                // Clearing first cancels any pending load for this recycled view, so it cannot
                // later overwrite the default background set next.
                Glide.clear(holder.imageMainPicture);
                holder.imageMainPicture.setImageResource(R.mipmap.photo_default_bg);
            }else {
                // The cover loads as a 50 by 50 bitmap, with the default background shown until it
                // arrives.
                requestManager.load(mainPic.getUrl())
                        .asBitmap()
                        .override(50, 50)
                        .placeholder(R.mipmap.photo_default_bg)
                        .into(holder.imageMainPicture);
            }
            //设置标题
            String title = dynamic.getTitle();
            // TextUtils.isEmpty treats null and zero length alike, so a null title with content
            // text shows that content.
            if(TextUtils.isEmpty(title)){
                holder.textTitle.setText(dynamic.getContent());
            }else {
                holder.textTitle.setText(title);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.OnItemClickListen(dynamic);
                }
            });
        }else {
            holder.ivRecommend.setVisibility(View.GONE);
            Glide.clear(holder.imageMainPicture);
            holder.imageMainPicture.setImageResource(R.mipmap.photo_default_bg);
            holder.textTitle.setText(null);
            // Removing the listener keeps a recycled row from forwarding the previous topic when
            // this entry is null.
            holder.itemView.setOnClickListener(null);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.imageMainPicture)
        RoundedImageView imageMainPicture;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.ivRecommend)
        ImageView ivRecommend;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
