/*
 * Lists topics as rows with a cover image and a title, and opens the topic detail screen for a
 * tapped row. Data comes in through setList, which keeps the caller's list and redraws every row;
 * a null list shows none. Covers load from their stored URL without a size variant. For a row with
 * no cover, any pending load is cancelled and the image is cleared.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 话题
 */

public class TopicListAdapterV20 extends RecyclerView.Adapter<TopicListAdapterV20.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private List<Dynamic> dataList;

    public TopicListAdapterV20(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Any exception from Glide.with is caught here and leaves requestManager null;
        // onBindViewHolder calls Glide.with itself and does not read this field.
        try {
            requestManager = Glide.with(context);
        } catch (Exception e) {
        }
    }

    public void setList(List<Dynamic> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_topic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Dynamic dynamic = dataList.get(position);
        if (dynamic != null) {
            holder.tvTopicTitle.setText(dynamic.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.openActivity(context, dynamic.getId());
                }
            });

            if (dynamic.getCover() != null) {
                // DiskCacheStrategy.SOURCE caches the downloaded original on disk rather than the
                // transformed result.
                Glide.with(context)
                        .load(dynamic.getCover().getUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivTopic);
            } else {
                // Clearing cancels any load still attached to this recycled view, so an earlier
                // row's cover cannot arrive later under a topic with no cover;
                // setImageDrawable(null) then blanks the image already shown.
                Glide.clear(holder.ivTopic);
                holder.ivTopic.setImageDrawable(null);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivTopic)
        RoundedImageView ivTopic;
        @Bind(R.id.tvTopicTitle)
        TextView tvTopicTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
