/*
 * Feeds a RecyclerView with interview entries, optionally preceded by a thin coloured spacer row
 * at position 0. Each entry becomes either a section title row, when its item type is
 * draft_type_title, or a full row with a picture, text fields and view count. All
 * position-to-entry lookups subtract one while the header is shown, and the item count adds one
 * for it. A tap on a full row goes to the registered Callback if there is one, otherwise it opens
 * the interview detail screen with the entry's id and first picture URL.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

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
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class InterviewListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;
    private View headerView;
    private boolean isShowHeader;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM_TILE = 2;
    private static final int TYPE_ITEM = 3;
    /**
     * Starts as an empty list so getItemCount and updateItem work before setList is ever called.
     */
    private List<? extends Dynamic> list = new ArrayList<>();
    private Callback mCallback;

    /**
     * Only stores the reference and does not refresh, so the caller must call notifyDataSetChanged
     * after setting a new list.
     */
    public void setList(List<? extends Dynamic> list) {
        this.list = list;
    }

    public List<? extends Dynamic> getList() {
        return list;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Toggling the header shifts every entry's position by one, which is why the whole list is
     * refreshed.
     */
    public void setShowHeader(boolean isShowHeader) {
        this.isShowHeader = isShowHeader;
        notifyDataSetChanged();
    }

    /**
     * Linear search by id; only the first matching entry is updated, followed by a full refresh.
     * If no entry has that id, nothing changes and no refresh happens.
     */
    public void updateItem(int id, int commentCount, int praiseCount) {
        for (int i = 0; i < list.size(); i++) {
            Dynamic dynamic = list.get(i);
            if (dynamic.getId() == id) {
                dynamic.setCommentCount(commentCount);
                dynamic.setPraiseCount(praiseCount);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface Callback {
        void clickItem(Dynamic dynamic, int position);
    }


    /**
     * Builds the header once: a plain View 10dp tall, converted through DensityUtil, filled with
     * the shop background colour and shown by default. The same view instance is handed to each
     * HeaderViewHolder.
     */
    public InterviewListAdapter(Context mContext) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
        isShowHeader = true;
        headerView = new View(mContext);
        headerView.setBackgroundColor(mContext.getResources().getColor(R.color.shop_background_primary_color));
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(10)));
    }

    @Override
    public int getItemViewType(int position) {
        // When the header is shown, positions after 0 map to list index position - 1; for example,
        // position 3 reads list.get(2). The type comparison ignores case.
        if (isShowHeader && position == 0) {
            return TYPE_HEADER;
        } else {
            Dynamic dynamic = isShowHeader ? list.get(position - 1) : list.get(position);
            if (dynamic.getMyItemType().equalsIgnoreCase("draft_type_title")) {
                return TYPE_ITEM_TILE;
            } else {
                return TYPE_ITEM;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each of the three view types to its holder; any other type value returns null.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_ITEM_TILE) {
            return new ItemTitleViewHolder(inflater.inflate(R.layout.interview_adapter_item_title, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.interview_adapter_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same header offset as getItemViewType. Header holders match neither branch, so
        // nothing is bound for them.
        if (holder instanceof ItemTitleViewHolder) {
            ItemTitleViewHolder itemTitleViewHolder = (ItemTitleViewHolder) holder;
            Dynamic dynamic = isShowHeader ? list.get(position - 1) : list.get(position);
            itemTitleViewHolder.textView.setText(dynamic.getMyItemTitle());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final Dynamic dynamic = isShowHeader ? list.get(position - 1) : list.get(position);
            final List<Photo> picList = dynamic.getPicList();

            String url = null;
            // Only the first photo is shown; its URL is passed through ImageOssPathUtil's start,
            // percentageToList and end steps before loading. When there are no photos, url stays
            // null and is still handed to Glide.
            if (picList != null && !picList.isEmpty()) {
                url = picList.get(0).getUrl();
                ImageOssPathUtil imageOssPathUtil = new ImageOssPathUtil(url).start().percentageToList();
                url = imageOssPathUtil.end();
            }
            // Decodes as a bitmap and keeps the source data in the disk cache; the placeholder
            // image shows until the load finishes.
            glideManager.load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.baby_list_default_image)
                    .into(itemViewHolder.imagePicture);
            itemViewHolder.title.setText(dynamic.getTitle());
            itemViewHolder.userName.setText(dynamic.getUserName());
            itemViewHolder.time.setText(dynamic.getTimeDesc());
            // Appending an empty string turns the numeric popularity into text for setText.
            itemViewHolder.tvViewCount.setText(dynamic.getPopularity() + "");
            itemViewHolder.content.setText(dynamic.getContent());

            // The listener captures the position as it was at bind time. With a callback set, the
            // callback alone handles the click and receives the adapter position, which counts the
            // header.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.clickItem(dynamic, position);
                    } else {
                        // Falls back to an empty URL when the entry has no picture; catching any
                        // Exception covers both a null photo list and an empty one.
                        String url = "";
                        try {
                            url = picList.get(0).getUrl();
                        } catch (Exception e) {
                        }
                        openInterviewDetail(url, dynamic.getId());
                    }
                }
            });
        }
    }

    /**
     * 打开访谈详情 图片，访谈Id
     */
    public void openInterviewDetail(String url, int id) {
        InterviewDetailActivity.openActivity(mContext, id, url);
    }


    @Override
    public int getItemCount() {
        // The header row is counted only when there is at least one entry, so an empty list shows
        // no rows at all; 5 entries with the header give 6 rows.
        if (isShowHeader) {
            return ObjectUtil.isEmptyList(list) ? 0 : list.size() + 1;
        } else {
            return ObjectUtil.isEmptyList(list) ? 0 : list.size();
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Title rows show only the entry's getMyItemTitle text.
     */
    static class ItemTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView)
        TextView textView;

        ItemTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imagePicture)
        ImageView imagePicture;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.tvViewCount)
        TextView tvViewCount;
        @Bind(R.id.content)
        TextView content;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
