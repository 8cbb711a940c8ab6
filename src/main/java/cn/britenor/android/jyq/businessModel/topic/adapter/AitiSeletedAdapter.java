/*
 * Shows the users already picked as avatar rows, followed by one extra delete row at the end. The
 * caller supplies the list through setList and the adapter keeps and reads that same list. A tap
 * on an avatar reports its position, and a tap on the trailing row reports a delete request, both
 * through Callback. onCreateViewHolder picks the holder class from the view type, and
 * onBindViewHolder then branches on that class.
 */
package cn.britenor.android.jyq.businessModel.topic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 话题艾特已选择的用户
 */

public class AitiSeletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: 1 for an avatar row and 2 for the trailing delete row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_DELTE = 2;

    private Context context;
    private LayoutInflater inflater;
    private Callback callback;
    private RequestManager requestManager;
    /**
     * Null until setList is called; the caller's list is kept as given, so later changes to it
     * show only after the adapter is notified.
     */
    private List<AitiUserListItem> dataList;

    public AitiSeletedAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    public void setList(List<AitiUserListItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<AitiUserListItem> getList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // One extra slot after the users holds the delete row, and when ObjectUtil.isEmptyList
        // reports the list empty there are no rows at all, not even that one. For example, 3 users
        // give 4 rows.
        return ObjectUtil.isEmptyList(dataList) ? 0 : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot at index size, one past the last user, is the delete row: with 3 users,
        // position 3 maps to TYPE_DELTE and positions 0 to 2 map to TYPE_ITEM.
        if (dataList.size() == position) {
            return TYPE_DELTE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DELTE) {
            return new DeleteViewHolder(inflater.inflate(R.layout.topic_adapter_aiti_selected_delete, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.topic_adapter_aiti_selected_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Builds a 40 by 40 variant of the avatar URL, with head_man as the placeholder while
            // it loads.
            String imageUrl = new ImageOssPathUtil(dataList.get(position).getHead()).start().width(40).hight(40f).end();
            requestManager.load(imageUrl).asBitmap().placeholder(R.mipmap.head_man).into(viewHolder.imageUserPicture);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Reports the position this row was bound at, which is also its index in
                        // the list the caller passed to setList.
                        callback.clickSelectedItem(position);
                    }
                }
            });
        } else if (holder instanceof DeleteViewHolder) {
            DeleteViewHolder viewHolder = (DeleteViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.clickSelectedDeleteBtn();
                    }
                }
            });
        }
    }

    static class DeleteViewHolder extends RecyclerView.ViewHolder {
        DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        RoundedImageView imageUserPicture;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        void clickSelectedItem(int position);
        void clickSelectedDeleteBtn();
    }
}
