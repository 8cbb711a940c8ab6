/*
 * Lays out up to three photo cells for a list of Photo items, sizing every cell once in the
 * constructor from the screen width and the photo count. Each bind loads a resized thumbnail with
 * Glide, puts a total-count overlay on the third cell when there are more than three photos, and
 * shows a play icon for type 44 items. Clicking a type 44 item calls the listener from
 * setOnPhotoViewClickListener. Clicking any other item opens PhotoActivityNew with the whole list
 * and a URL-to-view map collected while binding.
 */
package cn.britenor.android.jyq.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

public class DynamicPhotoListAdapter extends RecyclerView.Adapter<DynamicPhotoListAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    private List<Photo> list;
    private Context mContext;
    /**
     * Every cell shares this size. It stays 0 for a null list, and getItemCount then returns 0.
     */
    private int width, height;
    RelativeLayout.LayoutParams lp;
    private int size;
    private int marginRight;
    private boolean showMore;
    private RequestManager glideManager;
    /**
     * Maps each photo URL to the first ImageView bound for it. Later binds of the same URL keep
     * that first entry.
     */
    private HashMap<String, View> itemViewList;

    public DynamicPhotoListAdapter(Context mContext, List<Photo> list) {
        this.mContext = mContext;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        itemViewList = new HashMap<String, View>();
        int screenWidth = ScreenUtil.getScreenWidth(mContext);

        if (list != null) {
            // One photo fills the width less 30dp at a fixed 190dp height. Two photos split the
            // width less 35dp. Three or more split the width less 40dp into squares, so on a
            // 1080px screen where dp2px(40) gives 120, each cell is (1080 - 120) / 3 = 320px.
            if (list.size() == 1) {
                width = screenWidth - DensityUtil.dp2px(30);
                height = DensityUtil.dp2px(190.0F);
            } else if (list.size() == 2) {
                width = (screenWidth - DensityUtil.dp2px(35)) / 2;
                height = width;
            } else {
                width = (screenWidth - DensityUtil.dp2px(40)) / 3;
                height = width;
                if (list.size() > 3) {
                    showMore = true;
                }
            }

            // This single LayoutParams instance is set on every ImageView.
            lp = new RelativeLayout.LayoutParams(width, height);

            // Index of the last visible cell: with 5 photos it is min(5, 3) - 1 = 2, and with 2
            // photos it is 1.
            size = Math.min(list.size(), 3) - 1;
            // Only the last visible item drops its right margin; the others get 5dp.
            marginRight = DensityUtil.dp2px(5.0F);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        final Photo photo = list.get(position);
        String url = null;
        int type = -1;
        if (photo != null) {
            url = photo.getUrl();
            type = photo.getType();
            try {
                if (itemViewList != null && !itemViewList.containsKey(url)) {
                    itemViewList.put(url, holder.ivPhoto);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // This cast holds only while layoutItem is the item's root view, because the RecyclerView
        // is what assigns RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layoutItem.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        if (position == size) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = marginRight;

        }
        holder.layoutItem.setLayoutParams(layoutParams);

        holder.ivPhoto.setLayoutParams(lp);
        // A null photo, or a photo without a URL, gets the default background and no Glide
        // request.
        if (TextUtils.isEmpty(url)) {
            holder.ivPhoto.setBackgroundResource(R.mipmap.photo_default_bg);
        } else {

            // Builds the thumbnail URL from the photo URL using the cell's width and height.
            String thumbPicUrl = new ImageOssPathUtil(photo.getUrl()).start().width(width).hight(height).end();
            glideManager.load(thumbPicUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg)
                    .into(holder.ivPhoto);

        }

        // With more than three photos, the third cell (position 2) shows the overlay with the full
        // list size, so 7 photos show 7 followed by the unit suffix.
        if (showMore && position == 2) {
            holder.frameShowMore.setVisibility(View.VISIBLE);
            holder.tvPhotoCount.setText(list.size() + "张");

        } else {
            holder.frameShowMore.setVisibility(View.GONE);
        }

        if (type == 44) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo != null) {
                    if (photo.getType() == 44) {
                        //播放视频
                        if (mOnPhotoViewClickListener != null) {
                            mOnPhotoViewClickListener.onClick();
                        }
                    } else {
                        // The map is handed over through a static field, so it must be set before
                        // the activity starts.
                        PhotoActivityNew.adapterItemViewMap = itemViewList;
                        PhotoActivityNew.startActivity(mContext, ((PhotoViewHolder) holder).itemView, position, list);

                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list == null) {
            count = 0;
        } else {
            // Caps the count at three cells, matching the size and showMore values computed in the
            // constructor.
            if (list.size() <= 3) {
                count = list.size();
            } else {
                count = 3;
            }
        }
        return count;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.frameShowMore)
        FrameLayout frameShowMore;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener onPhotoViewClickListener) {
        mOnPhotoViewClickListener = onPhotoViewClickListener;
    }

    private OnPhotoViewClickListener mOnPhotoViewClickListener;

    public interface OnPhotoViewClickListener {
        void onClick();
    }
}
