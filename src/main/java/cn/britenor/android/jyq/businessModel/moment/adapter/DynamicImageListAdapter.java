/*
 * Lays out and loads the photos of a moment, either as a grid or as single photos sized from each
 * photo's own width and height. When layoutWidth is non-zero, each cell gets a fixed 4:3 size.
 * When it is zero, ImageUtil computes the size and a custom Glide target loads the bitmap. Every
 * bind records the image view under the photo's URL in a shared map. A tap hands that map to
 * PhotoActivityNew, then opens the viewer at the tapped position.
 */
package cn.britenor.android.jyq.businessModel.moment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.utils.oss.OSSUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicImageListAdapter extends RecyclerView.Adapter<DynamicImageListAdapter.ItemViewHolder> {

    private static final String TAG = "DynamicImageListAdapter";

    /**
     * Starts empty so getItemCount works before setList, and setList may later swap in null, which
     * gives a count of zero.
     */
    private List<Photo> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    /**
     * A layoutWidth of zero selects the per-photo sizing path in onBindViewHolder instead of the
     * grid.
     */
    private int layoutWidth;
    private int layoutHeight;
    /**
     * All four spacing values are pixel amounts converted once from density-independent sizes.
     */
    private int spacingInPixels;
    private int spacingInPixelsBottom;
    private int commentSpacingInPixels;
    private int commentListMarginRight;
    /**
     * Maps each photo URL to the view recorded for it. The map is handed to the photo viewer on
     * click, and an entry is dropped when its view is bound to another URL.
     */
    private HashMap<String, View> itemViewList;

    public DynamicImageListAdapter(Context context, int layoutWidth, int layoutHeight) {
        this.mContext = context;
        this.glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(context);
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.spacingInPixels = DisplayUtil.dip2px(mContext, 2f);
        this.spacingInPixelsBottom = DisplayUtil.dip2px(mContext, 0.5f);
        this.commentSpacingInPixels = DisplayUtil.dip2px(mContext, 10f);
        this.commentListMarginRight = DisplayUtil.dip2px(mContext, 60f);
        this.itemViewList = new HashMap<>();
    }

    /**
     * Keeps the caller's list reference as it is and redraws every row.
     */
    public void setList(List<Photo> photoList) {
        this.list = photoList;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_dynamic_image_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // A null photo gets no image, layout or click handler.
        Photo photo = list.get(position);
        if (photo != null) {
            String imageUrl;
            if (photo.getUrl().startsWith("http://")) {
                imageUrl = new ImageOssPathUtil(photo.getUrl()).start().percentage(OSSUtils.getOSSPhotoPercentage(photo)).end();
            } else {
                imageUrl = photo.getUrl();
            }
            if (layoutWidth != 0) {
                // For layoutWidth 600, two or four photos give 300 by 225 cells, while any other
                // count gives 200 by 150 cells.
                if (list.size() == 2 || list.size() == 4) {
                    int itemWidth = layoutWidth / 2;
                    int itemHeight = itemWidth * 3 / 4;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    layoutParams.setMargins(0, 0, spacingInPixels, spacingInPixelsBottom);
                    holder.sdPic.setLayoutParams(layoutParams);
                } else {
                    int itemWidth = layoutWidth / 3;
                    int itemHeight = itemWidth * 3 / 4;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    layoutParams.setMargins(0, 0, spacingInPixels, spacingInPixelsBottom);
                    holder.sdPic.setLayoutParams(layoutParams);
                }
                // In grid mode the bitmap is center-cropped straight into the view with no
                // placeholder, and only the source data is cached on disk.
                glideManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(holder.sdPic);
            } else {
                // sizes[0] and sizes[1] are used as the width and height of the whole item, which
                // leaves room given by commentListMarginRight.
                float sizes[] = ImageUtil.calculatePhotoSize(mContext, photo.getWidth(), photo.getHeight(), commentListMarginRight);
                ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams((int) sizes[0], (int) sizes[1]);
                // The image fills its container apart from a 10dp right and bottom margin.
                RelativeLayout.LayoutParams likeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                likeParams.setMargins(0, 0, commentSpacingInPixels, commentSpacingInPixels);
                holder.layoutItem.setLayoutParams(linearParams);
                holder.layoutItem.setClipChildren(false);
                holder.sdPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.sdPic.setLayoutParams(likeParams);
                // Clears any request left from this holder's earlier row, so a late bitmap cannot
                // replace this row's image.
                if (holder.pendingTarget != null) {
                    Glide.clear(holder.pendingTarget);
                }
                // With two positive sizes the bitmap is requested at exactly that size into a
                // custom target. If either size is zero or less, Glide loads straight into the
                // view and sizes it from the view.
                if (sizes[0] > 0 && sizes[1] > 0) {
                    holder.pendingTarget = glideManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget((int) sizes[0], (int) sizes[1]) {
                        @Override
                        public void onResourceReady(Object o, GlideAnimation glideAnimation) {
                            showBitmap((Bitmap) o, glideAnimation);
                        }

                        public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            holder.sdPic.setImageBitmap(bitmap);
                        }
                    });
                } else {
                    glideManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(holder.sdPic);
                }
            }
            // Errors while recording the view are printed and ignored, so the click handler below
            // is still attached.
            try {
                String keyUrl = photo.getUrl();
                holder.sdPic.setTag(R.id.sd_pic, keyUrl);
                // The latest view bound for a given URL is recorded, so duplicate URLs share
                // one entry.
                if (itemViewList != null) {
                    // Removes the entry that maps to this recycled view, so one view is never
                    // listed under a URL from a row it no longer shows.
                    itemViewList.values().remove(holder.sdPic);
                    String currentKeyUrl = (String) holder.sdPic.getTag(R.id.sd_pic);
                    if (currentKeyUrl.equals(keyUrl)) {
                        itemViewList.put(keyUrl, holder.sdPic);
                        LogUtils.d(TAG + ", added keyUrl: " + keyUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.sdPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map is stored in a static field before launching, so the viewer can read
                    // it once it starts.
                    PhotoActivityNew.adapterItemViewMap = itemViewList;
                    // position is the one captured when this row was bound.
                    PhotoActivityNew.startActivity(mContext, holder.sdPic, position, list);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setList allows, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sd_pic)
        ImageView sdPic;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;
        SimpleTarget pendingTarget;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
