/*
 * Feeds a RecyclerView from a list of Dynamic entries, with a header slot at position 0, the
 * entries after it, and an optional footer at the end. Every entry row shows a resized cover, a
 * title marked with a coloured prefix for non-public entries, the author, the time and a view
 * count. Tapping a row bumps the entry's popularity in memory and refreshes the count. It then
 * opens InterviewDetailActivity with the entry's id, material flag and first picture URL.
 */
package cn.britenor.android.jyq.businessModel.article.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表的适配器===新
 */
public class ArticleListNewAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes used by getItemViewType and onCreateViewHolder; unlike the older adapter,
     * there is no title-row type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * setList swaps this reference and getList hands it out, so caller and adapter share one list.
     */
    private List<Dynamic> list = new ArrayList<>();
    private LayoutInflater inflater;
    private View header;
    private View footer;
    private Context context;
    private RequestManager glideManager;

    public void setList(List<Dynamic> list) {
        this.list = list;
    }

    public List<Dynamic> getList() {
        return this.list;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setFooter(View footer) {
        this.footer = footer;
    }

    /**
     * The context is kept for reading resources while binding and for starting the detail screen
     * on a tap.
     */
    public ArticleListNewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        glideManager = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // An empty View takes the place of a missing header, so slot 0 always exists and entries
        // stay at position minus one.
        if (viewType == TYPE_HEADER)
            return new ExtraViewHolder(header != null ? header : new View(parent.getContext()));
        else if (viewType == TYPE_FOOTER)
            return new ExtraViewHolder(footer);
        v = inflater.inflate(R.layout.interview_adapter_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final Dynamic dynamic = list.get(position - 1);
            final ArrayList<Photo> picList = dynamic.getPicList();
            // Without pictures, oldUrl stays empty; otherwise the first picture's URL goes through
            // ImageOssPathUtil with width 100 and height 64.
            String oldUrl = "";
            if (picList != null && !picList.isEmpty()) {
                oldUrl = picList.get(0).getUrl();
                oldUrl =
                        new ImageOssPathUtil(oldUrl).start().width(100).hight(64.0F).end();
            }

            glideManager
                    .load(oldUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.baby_list_default_image)
                    .into(itemHolder.imagePicture);
            // An isPublic of 0 prefixes the title with [素材] and colours just those four
            // characters, from index 0 up to the prefix length.
            if (dynamic.getIsPublic() == 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder("[素材]" + dynamic.getTitle());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.shop_seller_primary_color));
                builder.setSpan(colorSpan, 0, "[素材]".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                itemHolder.title.setText(builder);
            } else {
                itemHolder.title.setText(dynamic.getTitle());
            }
            itemHolder.userName.setText(dynamic.getUserName());
            itemHolder.time.setText(dynamic.getTimeDesc());
            // A popularity of 0 hides the count; any other value shows it as plain text, so 12
            // shows as 12.
            itemHolder.tvViewCount.setVisibility(dynamic.getPopularity() == 0 ? View.GONE : View.VISIBLE);
            itemHolder.tvViewCount.setText(dynamic.getPopularity() + "");
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The increment changes only the in-memory entry, so a later rebind of this
                    // row shows the new count.
                    int popularity = dynamic.getPopularity();
                    dynamic.setPopularity(popularity + 1);
                    itemHolder.tvViewCount.setText(dynamic.getPopularity() + "");
                    // The detail screen gets the raw first picture URL, not the resized one built
                    // for the thumbnail.
                    String url = "";
                    try {
                        url = picList.get(0).getUrl();
                    } catch (Exception e) {
                        // no picture: open without a cover url
                    }
                    InterviewDetailActivity.openActivity(context, dynamic.getId(), dynamic.getIsMaterial(), url);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 entries and a footer, positions 1 to 3 are entries 0 to 2 and
        // position 4 is the footer; without a footer, position 4 does not exist.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (footer != null && position == (list.size() + 1)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, a header, no footer and 3 items give a count of 4.
        // Slot 0 is reserved for the header even when none is set, so it is always counted.
        int count = 1;
        if (footer != null) {
            count += 1;
        }
        return count + list.size();
    }

    /**
     * Holder for an entry row; ButterKnife.bind fills its fields from the inflated item layout.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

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
