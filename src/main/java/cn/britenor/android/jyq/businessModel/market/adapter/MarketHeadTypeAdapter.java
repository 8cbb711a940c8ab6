/*
 * Renders category entries as fifth-of-screen cells that show either a user-uploaded logo in a
 * rounded image or a tinted icon drawn over one of five rotating circle backgrounds.
 * onBindViewHolder picks the mode for each item from its logo URL and isSDLogo flag, toggling
 * visibility so that a recycled holder shows only the views of the current mode. tintLogo and
 * tintBitmap load the icon as a bitmap and repaint it in the color read in the constructor.
 * Tapping a cell opens CommodityPageActivity with the item's id.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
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
import cn.britenor.android.jyq.businessModel.market.activity.CommodityPageActivity;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MarketHeadTypeAdapter extends RecyclerView.Adapter<MarketHeadTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<MarketModuleItem> list = new ArrayList<>();
    private RequestManager glideManager;
    /**
     * Backgrounds cycled by position; the five entries match the modulo used in onBindViewHolder.
     */
    int[] backRes = {R.mipmap.circle0, R.mipmap.circle1, R.mipmap.circle2, R.mipmap
            .circle3, R.mipmap.circle4};
    /**
     * Color resource read once in the constructor and applied by tintBitmap to every tinted icon.
     */
    int iconColor;

    public MarketHeadTypeAdapter(Context context, List<MarketModuleItem> list) {
        mContext = context;
        this.list = list;
        // If Glide.with throws here, glideManager stays null, and binds that have a logo URL
        // return before loading anything.
        try {
            glideManager = Glide.with(mContext);
        } catch (Exception e) {

        }
        iconColor = context.getResources().getColor(R.color.color_ffffff);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_classified, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MarketModuleItem item = list.get(position);
        if (item != null) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = DisplayUtil.getScreenWidth(mContext) / 5;
            holder.itemView.setLayoutParams(lp);
            if (!TextUtils.isEmpty(item.getName())) {
                holder.tvText.setText(item.getName());
            } else {
                holder.tvText.setText("");
            }
            // Example: position 7 gives 7 % 5 = 2, so circle2 is used; positions 2, 7 and 12 share
            // a background.
            holder.ivBack.setImageResource(backRes[position%5]);
            String url = item.getLogoUrl();
            // With no URL the cell shows the plane icon over its circle; clearing first cancels
            // any pending load so it cannot overwrite the placeholder.
            if (TextUtils.isEmpty(url)) {
                holder.userUploadIcon.setVisibility(View.GONE);
                holder.ivBack.setVisibility(View.VISIBLE);
                holder.ivIcon.setVisibility(View.VISIBLE);
                Glide.clear(holder.ivIcon);
                holder.ivIcon.setImageResource(R.mipmap.icon_plane);
            }else {
                if (glideManager == null) return;
                // When isSDLogo is 1, the logo is shown untinted in the rounded view and the
                // background and icon are hidden.
                if (item.getIsSDLogo() == 1) {
                    holder.userUploadIcon.setVisibility(View.VISIBLE);
                    holder.ivBack.setVisibility(View.GONE);
                    holder.ivIcon.setVisibility(View.GONE);
                    glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.baby_list_default_image).into(holder.userUploadIcon);
                } else {
                    holder.userUploadIcon.setVisibility(View.GONE);
                    holder.ivBack.setVisibility(View.VISIBLE);
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    // Any other isSDLogo value loads the logo recolored through tintLogo.
                    tintLogo(url, holder.ivIcon);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(CommodityPageActivity.getIntent(mContext, item.getId()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Loads the URL as a bitmap into a target bound to the given view and sets the tinted copy
     * instead of the downloaded bitmap. An empty URL does nothing, and exceptions thrown while
     * starting the request are swallowed.
     */
    public void tintLogo(String url,final ImageView imageView) {
        try {
            if(!TextUtils.isEmpty(url)) {
            glideManager.load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void onResourceReady(Bitmap o, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The target is bound to imageView, so a later request on the same view
                    // replaces this one.
                    applyTintedBitmap(o,glideAnimation);
                }

                public void applyTintedBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(tintBitmap(resource));
                }
            });
            }
        }catch (Exception e){

        }
    }

    /**
     * SRC_IN keeps each pixel's alpha from the source and replaces its color with iconColor, so
     * the icon's shape survives as one flat color. The result is a new bitmap of the same size and
     * config, the input is left as it is, and null input returns null.
     */
    public Bitmap tintBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmapResult);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bitmapResult;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivBack)
        ImageView ivBack;
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvText)
        TextView tvText;
        @Bind(R.id.userUploadIcon)
        RoundedImageView userUploadIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
