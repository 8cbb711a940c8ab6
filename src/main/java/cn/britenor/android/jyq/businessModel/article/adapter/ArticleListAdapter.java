/*
 * Feeds a RecyclerView from a list of Dynamic entries, with a fixed header slot at position 0, the
 * entries after it, and an optional footer at the end. getItemViewType decides each position's
 * kind, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the
 * entry at position minus one. Entries whose item type is draft_type_title show as one-line title
 * rows. The rest show a cover picture, title, author and time, and report taps to the supplied
 * callback.
 */
package cn.britenor.android.jyq.businessModel.article.adapter;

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
import cn.britenor.android.jyq.businessModel.moment.adapter.InterviewListAdapter;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表的适配器
 */
@Deprecated
public class ArticleListAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM_TITLE = 2;
    private static final int TYPE_ITEM = 3;
    /**
     * setList swaps this reference without calling any notify method, so the RecyclerView only
     * sees changes after the caller notifies it.
     */
    private List<Dynamic> list = new ArrayList<>();
    private LayoutInflater inflater;
    private View header;
    private View footer;
    private Context context;
    private RequestManager glideManager;
    /**
     * Receives clickItem calls from item rows; when it is null, taps do nothing.
     */
    private InterviewListAdapter.Callback mCallback;

    public interface Callback{
        void clickItem(Dynamic dynamic, int position);
    }

    public void setList(List<Dynamic> list) {
        this.list = list;
    }

    public List<Dynamic> getList(){
        return this.list;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setFooter(View footer) {
        this.footer = footer;
    }

    public ArticleListAdapter(Context context, InterviewListAdapter.Callback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        glideManager = Glide.with(context);
        mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // With no header set, an empty View fills slot 0, so entries keep their position-minus-one
        // mapping.
        if (viewType == TYPE_HEADER)
            return new ExtraViewHolder(header != null ? header : new View(parent.getContext()));
        else if (viewType == TYPE_FOOTER)
            return new ExtraViewHolder(footer);
        else if (viewType == TYPE_ITEM_TITLE){
            v = inflater.inflate(R.layout.interview_adapter_item_title, parent, false);
            return new ItemTitleViewHolder(v);
        }
        // Any other type code falls through to the full item layout.
        v = inflater.inflate(R.layout.interview_adapter_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemTitleViewHolder){
            ItemTitleViewHolder viewHolder = (ItemTitleViewHolder) holder;
            // Position 1 maps to list index 0 because slot 0 is the header.
            viewHolder.textView.setText(list.get(position - 1).getMyItemTitle());
        }else if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final Dynamic dynamic = list.get(position - 1);
            final ArrayList<Photo> picList = dynamic.getPicList();
            String oldUrl = null;
            // oldUrl stays null when the entry has no pictures; otherwise only the first picture's
            // URL is used, passed through the ImageOssPathUtil chain.
            if (picList != null && !picList.isEmpty()) {
                oldUrl = picList.get(0).getUrl();
                oldUrl =
                        new ImageOssPathUtil(oldUrl).start().percentageToList().end();
            }

            // The placeholder image shows until the bitmap arrives, and SOURCE caching keeps the
            // downloaded original on disk.
            glideManager
                    .load(oldUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.baby_list_default_image)
                    .into(itemHolder.imagePicture);
            itemHolder.title.setText(dynamic.getTitle());
            itemHolder.userName.setText(dynamic.getUserName());
            itemHolder.time.setText(dynamic.getTimeDesc());
            // The listener captures the entry and position of this bind, and is replaced each time
            // the holder is rebound.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null)
                        mCallback.clickItem(dynamic, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 5 entries and a footer, positions 1 to 5 are entries 0 to 4 and
        // position 6 is the footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (footer != null && position == (list.size() + 1)) {
            return TYPE_FOOTER;
        }else if (list.get(position - 1).getMyItemType().equalsIgnoreCase("draft_type_title")){
            return TYPE_ITEM_TITLE;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, a header, a footer and 5 items give a count of 7.
        // Slot 0 is reserved for the header even when none is set, so it is always counted.
        int count = 1;
        if (footer != null) {
            count += 1;
        }
        return count + list.size();
    }

    static class ItemTitleViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.textView)
        TextView textView;

        ItemTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imagePicture)
        ImageView imagePicture;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.time)
        TextView time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class ExtraViewHolder extends RecyclerView.ViewHolder {

        ExtraViewHolder(View itemView) {
            super(itemView);
        }
    }
}
