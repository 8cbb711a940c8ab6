/*
 * Shows interview articles in a RecyclerView as section-title rows and article rows, optionally
 * preceded by a 10dp coloured spacer header. While the header is shown every list index is shifted
 * by one, and getItemViewType, onBindViewHolder and getItemCount all apply that same offset. An
 * article row shows its first picture, title, user name and time. A tap goes to the Callback if
 * one is set, otherwise it opens the interview detail screen with the item id and first picture
 * URL.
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

/**
 * Description: 采访文章列表
 */
public class ArticleListAdapter extends RecyclerView.Adapter {

    private Callback mCallback;
    /**
     * The wildcard accepts a list of any Dynamic subtype; it can be read and cleared here but not
     * added to.
     */
    private List<? extends Dynamic> list = new ArrayList<>();
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;
    /**
     * Built once in the constructor and handed to every HeaderViewHolder created.
     */
    private View headerView;
    private boolean isShowHeader;
    //布局类型
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM_TILE = 2;
    private static final int TYPE_ITEM = 3;

    public ArticleListAdapter(Context context) {
        this.mContext = context;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(context);
        // The header is shown by default until setShowHeader(false) is called.
        isShowHeader = true;
        headerView = new View(context);
        headerView.setBackgroundColor(context.getResources().getColor(R.color.shop_background_primary_color));
        // Full width and 10dp tall, converted to pixels by DensityUtil.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(10)));
    }

    public void setList(List<? extends Dynamic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place, so the same list object passed to setList is emptied as well.
     */
    public void setCleanList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setShowHeader(boolean showHeader) {
        isShowHeader = showHeader;
        notifyDataSetChanged();
    }

    /**
     * Linear search by id that updates only the first match and then refreshes all rows; an
     * unknown id changes nothing.
     */
    public void updateItem(int itemId, int commentCount, int praiseCount) {
        for (int i = 0; i < list.size(); i++) {
            Dynamic dynamic = list.get(i);
            if (dynamic.getId() == itemId) {
                dynamic.setCommentCount(commentCount);
                dynamic.setPraiseCount(praiseCount);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the header shown and 3 items, positions run 0 to 3; position 0 is the
        // header and position 2 maps to list index 1.
        if (isShowHeader && position == 0) {
            return TYPE_HEADER;
        }

        Dynamic dynamic;
        if (isShowHeader) {
            dynamic = list.get(position - 1);
        } else {
            dynamic = list.get(position);
        }
        // Title rows are marked by "draft_type_title", matched case-insensitively. getMyItemType
        // is dereferenced, so every item needs a non-null type.
        if (dynamic.getMyItemType().equalsIgnoreCase("draft_type_title")) {
            return TYPE_ITEM_TILE;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_ITEM_TILE) {
            View view = inflater.inflate(R.layout.interview_adapter_item_title, parent, false);
            return new ItemTitleViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.interview_adapter_item, parent, false);
            return new ItemViewHolder(view);
        }
        // Unreachable in practice, since getItemViewType only returns the three constants above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A HeaderViewHolder matches neither branch and is left unbound, because the spacer has no
        // content.
        if (holder instanceof ItemTitleViewHolder) {
            ItemTitleViewHolder viewHolder = (ItemTitleViewHolder) holder;
            Dynamic dynamic;
            if (isShowHeader) {
                dynamic = list.get(position - 1);
            } else {
                dynamic = list.get(position);
            }
            viewHolder.textView.setText(dynamic.getMyItemTitle());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final Dynamic dynamic;
            if (isShowHeader) {
                dynamic = list.get(position - 1);
            } else {
                dynamic = list.get(position);
            }
            final ArrayList<Photo> picList = dynamic.getPicList();
            String url = null;
            if (picList != null && !picList.isEmpty()) {
                // Only the first picture is used.
                url = new ImageOssPathUtil(picList.get(0).getUrl()).start().percentageToList().end();
            }
            // The load runs even when url stays null, so each bind replaces whatever request the
            // recycled view had before.
            glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(viewHolder.imagePicture);
            viewHolder.title.setText(dynamic.getTitle());
            viewHolder.userName.setText(dynamic.getUserName());
            viewHolder.time.setText(dynamic.getTimeDesc());

            // The position given to the callback is the adapter position, which includes the
            // header offset when the header is shown.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.clickItem(dynamic, position);
                    } else {
                        String url = "";
                        // picList may be null or empty; the exception is swallowed and the detail
                        // screen gets an empty picture URL.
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

    public void openInterviewDetail(String picUrl, int id) {
        InterviewDetailActivity.openActivity(mContext, id, picUrl);
    }

    /**
     * The header is counted only when the list is non-empty, so an empty list shows no lone
     * spacer. Example: 3 items with the header shown gives 4 rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (isShowHeader) {
            if (!ObjectUtil.isEmptyList(list)) {
                count = list.size() + 1;
            }
        } else {
            if (!ObjectUtil.isEmptyList(list)) {
                count = list.size();
            }
        }
        return count;
    }

    /**
     * Lets the host take over article taps; once set, the default detail screen is not opened.
     */
    public interface Callback {
        void clickItem(Dynamic dynamic, int position);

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

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemTitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textView)
        TextView textView;

        ItemTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no fields; it only wraps the shared spacer view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }
}
