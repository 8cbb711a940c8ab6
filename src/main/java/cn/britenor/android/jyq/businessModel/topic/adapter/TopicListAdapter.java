/*
 * Lists topics, each a Dynamic, as rows with a 50 by 50 cover thumbnail, a title and a marker for
 * topics flagged as top. The caller's list is set as a whole through setList and read directly; a
 * null list shows no rows. Tapping a row opens the topic detail screen with that topic's id.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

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
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 话题
 */

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private List<Dynamic> dataList;

    public TopicListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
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
        return new ViewHolder(inflater.inflate(R.layout.topic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Dynamic dynamic = dataList.get(position);
        // A null entry still takes a row, but its views keep whatever the recycled holder last
        // showed.
        if (dynamic != null) {
            // Only an isTop value of 1 shows the marker; any other value hides it.
            holder.ivRecommend.setVisibility((dynamic.getIsTop() == 1) ? View.VISIBLE : View.GONE);
            String imageUrl = "";
            // If getCover returns null or building the URL throws, the exception is caught and
            // imageUrl keeps its initial value; the load below still runs with photo_default_bg
            // set as the placeholder.
            try {
                imageUrl = new ImageOssPathUtil(dynamic.getCover().getUrl()).start().width(50).hight(50f).end();
            } catch (Exception e) {
            }
            requestManager.load(imageUrl).asBitmap().placeholder(R.mipmap.photo_default_bg).into(holder.imageMainPicture);
            holder.textTitle.setText(dynamic.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.openActivity(context, dynamic.getId());
                }
            });
        }
    }

    /**
     * Hides the TextView when count is zero or negative, and otherwise shows it with text. count
     * only decides visibility and is never displayed, so a count of 5 with text "5 replies" shows
     * "5 replies".
     */
    public void setCountTextView(TextView textView, int count, String text) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageMainPicture)
        RoundedImageView imageMainPicture;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.ivRecommend)
        ImageView ivRecommend;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
