/*
 * Feeds a RecyclerView with users that can be picked, one row per AitiUserListItem, showing a 40
 * by 40 avatar, the nickname and a mark when the item reports itself selected. The adapter owns
 * its list: addList appends to it and clear empties it, and each then redraws every row. Tapping a
 * row hands that item to the Callback, so the caller decides how selection changes and then
 * refreshes the adapter. Tapping the avatar instead opens that user's home page.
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
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题选择艾特
 */

public class AitiSelectListAdapter extends RecyclerView.Adapter<AitiSelectListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private Callback callback;
    private RequestManager requestManager;
    /**
     * Created empty here and never reassigned, so it is not null; getList returns this same list,
     * so a caller that edits it must notify the adapter itself.
     */
    private List<AitiUserListItem> dataList = new ArrayList<>();

    public AitiSelectListAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        // Glide requests made through this manager follow the lifecycle of the given context.
        requestManager = Glide.with(context);
    }

    /**
     * Appends rather than replaces, so each new page of users adds below the rows already shown.
     */
    public void addList(List<AitiUserListItem> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public List<AitiUserListItem> getList() {
        return dataList;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.topic_adapter_select_aiti, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AitiUserListItem item = dataList.get(position);
        // Builds the avatar URL for a 40 by 40 variant; the head_man image shows until the load
        // completes.
        String imageUrl = new ImageOssPathUtil(item.getHead()).start().width(40).hight(40f).end();
        requestManager.load(imageUrl).asBitmap().placeholder(R.mipmap.head_man).into(holder.imageUserPicture);
        holder.textUserName.setText(item.getNickname());
        // Both branches set the visibility because a recycled row would otherwise keep the mark of
        // the item it showed before.
        if (item.isMyIsSelected()) {
            holder.imageSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imageSelected.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, taps on the row do nothing.
                if (callback != null) {
                    callback.clickItem(item);
                }
            }
        });
        holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar has its own listener, so a tap on it opens the profile by the item's
                // id and does not reach the row's callback.
                HomePageNewActivity.openCommunityPersonHomePageActivity(context, item.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        RoundedImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.imageSelected)
        ImageView imageSelected;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        void clickItem(AitiUserListItem item);
    }
}
