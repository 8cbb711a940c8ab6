/*
 * Shows each Banner as a card in a RecyclerView, with a cover thumbnail, a link button, a preview
 * button, a delete button, a pending-state label and a release-statistics row. onBindViewHolder
 * works out which parts to show from the banner's cover, getrType, protocol, draft flag, change
 * flags and release time. It sends taps on the image, delete, link and preview to the
 * ImageClickListener given at construction. Preview first opens the banner's protocol itself and
 * then tells the listener. One Glide RequestManager, one date formatter and one reused Date are
 * shared by every bind.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * banner设置
 */
public class SetBannerAdapter extends RecyclerView.Adapter<SetBannerAdapter.MyViewHolder> {
    /**
     * Held by reference; getItemCount treats null as empty, but onBindViewHolder reads it with no
     * check, so it should only be called while the list is set.
     */
    List<Banner> list;
    private Activity context;
    ImageClickListener imageClickListener;
    RequestManager manager;
    /**
     * Thumbnail target size in pixels, converted in the constructor from 156 by 78 dp, so every
     * loaded cover is decoded at a 2:1 box.
     */
    private int w, h;

    public SetBannerAdapter(Activity context,List<Banner> list,ImageClickListener imageClickListener) {
        this.list = list;
        this.context = context;
        this.imageClickListener = imageClickListener;
        // Glide.with on the Activity ties these image loads to that Activity's lifecycle.
        manager = Glide.with(context);
        w = DisplayUtil.dip2px(context, 156);
        h = DisplayUtil.dip2px(context, 78);
    }

    @Override
    public SetBannerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Shared by all binds; each bind resets date's time before formatting, so the text depends
     * only on the current banner.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date date = new Date();

    @Override
    public void onBindViewHolder(final SetBannerAdapter.MyViewHolder holder, int position) {
        final Banner banner = list.get(position);
        Photo cover = banner.getCover();
        // A recycled holder may still have a cover load in flight, so Glide.clear cancels it
        // before the add icon is set; otherwise the old cover could land on top of the icon. Link
        // and preview are hidden because there is nothing to link yet.
        if (cover == null) {
            Glide.clear(holder.image);
            holder.image.setImageResource(R.mipmap.add);
            holder.image.setBackgroundResource(0);
            holder.tv_link.setVisibility(View.GONE);
            holder.tv_look.setVisibility(View.GONE);
        } else {
            holder.image.setBackgroundResource(R.drawable.bg_banner);
            // Decoded at the w by h thumbnail size, with the add icon shown until the bitmap
            // arrives.
            manager.load(cover.getUrl()).asBitmap()
                    .override(w, h)
                    .placeholder(R.mipmap.add)
                    .into(holder.image);
            // A positive getrType means a link is already set: tv_link shows only a lock icon, and
            // preview appears only if a protocol exists. Both branches set the text, the drawable
            // and tv_look visibility, so a recycled holder keeps nothing from its previous banner.
            if (banner.getrType() > 0) {
                holder.tv_link.setText("");
                holder.tv_link.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_suo_blue, 0, 0, 0);
                if (TextUtils.isEmpty(banner.getProtocol())) {
                    holder.tv_look.setVisibility(View.GONE);
                } else {
                    holder.tv_look.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_link.setText("设置跳转");
                holder.tv_link.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.tv_look.setVisibility(View.GONE);
            }
            holder.tv_link.setVisibility(View.VISIBLE);
        }

        // The state label shows when the banner is a draft (getIsDraft equals 1) or when its URL,
        // image or position has changed.
        if (banner.getIsDraft() == 1 || banner.isHasChangeUrl() || banner.isHasChangeImage() || banner.isHasChangePosition()) {
            holder.tvState.setVisibility(View.VISIBLE);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }


        // The release row shows only for a non-zero release time. Once a link is set, any URL
        // change hides the row. Without a link, an image change hides it. Example: getrType 2,
        // image changed, URL unchanged gives a visible row with the hit count.
        boolean hasChangeImage = banner.isHasChangeImage();
        boolean hasChangeUrl = banner.isHasChangeUrl();
        if (banner.getReleaseTime() == 0) {
            holder.lineear_data.setVisibility(View.GONE);
        } else {
            holder.lineear_data.setVisibility(View.VISIBLE);
            if (banner.getrType() > 0) {
                if (!hasChangeImage && !hasChangeUrl) {
                    holder.tvHits.setVisibility(View.VISIBLE);
                } else {
                    if (hasChangeImage) {
                        holder.tvHits.setVisibility(View.VISIBLE);
                    }
                }
                if (hasChangeUrl) {
                    holder.lineear_data.setVisibility(View.GONE);
                }
            } else {
                holder.tvHits.setVisibility(View.GONE);
                if (hasChangeImage) {
                    holder.lineear_data.setVisibility(View.GONE);
                }
            }
            // The release time is fed into the shared Date and formatted as yyyy-MM-dd HH:mm. All
            // three texts are filled even when the change flags have hidden the row.
            date.setTime(banner.getReleaseTime());
            holder.tvTime.setText(dateFormat.format(date));
            holder.tvDate.setText(context.getString(R.string.banner_shangjia, banner.getReleaseDayCount()));
            holder.tvHits.setText(context.getString(R.string.banner_hits, banner.getClickCount()));
        }
        // Listeners are replaced on every bind so that each one captures the banner now shown in
        // this holder, not one from before recycling.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tag", "image onClick:---" + banner.toString());
                // The image tap checks for a listener before calling it.
                if (imageClickListener != null){
                    imageClickListener.ImageClick(banner);
                }
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tag", "tv_del onClick:" + banner.toString());
                imageClickListener.deleteClick(banner);

            }
        });
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tag", "tv_edit onClick:" + banner.toString());
                // noOperation=1 is added as a new query or as an extra parameter, depending on
                // whether a '?' is already present. Example: "abc" becomes "abc?noOperation=1" and
                // "abc?x=1" becomes "abc?x=1&noOperation=1". An empty protocol does nothing at
                // all.
                String protocol = banner.getProtocol();
                if (!TextUtils.isEmpty(protocol)) {
                    if (protocol.contains("?")) {
                        protocol = protocol + "&noOperation=1";
                    } else {
                        protocol = protocol + "?noOperation=1";
                    }
                    // mobase and lecang prefixes go to AndroidUtils.openActivity.
                    // startsWith("http") also matches https, so web addresses open in
                    // WebViewActivity. Any other prefix opens nothing, but lookClick still fires.
                    if (protocol.startsWith("mobase") || protocol.startsWith("lecang")) {
                        AndroidUtils.openActivity(context, protocol);
                        Log.v("tag", "预览 if");
                    }else if (protocol.startsWith("http") || protocol.startsWith("https")){
                        WebViewActivity.openActivity(context, new WebViewHelper(protocol));
                        Log.v("tag", "预览 else if");
                    }
                    imageClickListener.lookClick(banner);
                }
            }
        });

        // Link taps go to the listener whatever the banner's state, even when the link is hidden
        // or already locked.
        holder.tv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    imageClickListener.linkClick(banner);
            }
        });
    }


    /**
     * Looks up every child view once per inflated item_banner row, so binds only set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView tv_link, tv_del, tv_look;
        ImageView image;
        TextView tvTime;
        TextView tvDate;
        TextView tvHits;
        TextView tvState;
        LinearLayout lineear_data;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            tv_link = (TextView) itemView.findViewById(R.id.tv_link);
            tv_del = (TextView) itemView.findViewById(R.id.tv_del);
            tv_look = (TextView) itemView.findViewById(R.id.tv_look);
            image = (ImageView) itemView.findViewById(R.id.image);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvHits = (TextView) itemView.findViewById(R.id.tvHits);
            tvState = (TextView) itemView.findViewById(R.id.tvState);
            lineear_data = (LinearLayout) itemView.findViewById(R.id.lineear_data);
        }
    }

    /**
     * Callbacks from the card: ImageClick on a cover tap, deleteClick from tv_del, lookClick after
     * a preview opens, and linkClick from tv_link.
     */
    public interface ImageClickListener{
    void ImageClick(Banner banner);
    void deleteClick(Banner banner);
    void lookClick(Banner banner);
    void linkClick(Banner banner);
    }

}
