/*
 * Shows a horizontal RecyclerView row of photo cells and video-cover cells built from a list of
 * Photo objects. setData copies the input list. When show-more is on, it also keeps the first five
 * entries in subList, which then drives the item count and binding. getItemViewType still reads
 * the full list, and the positions match because subList is a prefix of it. Photo cells load a
 * sized image through Glide, and a tap either goes to a listener or opens PhotoActivityNew with a
 * url-to-view map handed over through a static field. Video cells show a cover and report taps.
 * setNeedShowMore must be called before setData for subList to be built.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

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
import cn.britenor.android.jyq.utils.oss.OSSUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 横向照片（视频）列表Adapter
 */
public class HorizontalPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values returned by getItemViewType and read by onCreateViewHolder to pick the holder and
     * layout.
     */
    public static final int TYPE_PHOTO = 0x00;
    public static final int TYPE_VIDEO_COVER = 0x01;

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<Photo> list;
    /**
     * Holds at most the first five photos of list and is built only when needShowMore is true
     * during setData.
     */
    private ArrayList<Photo> subList;
    private RequestManager glideManager;
    private boolean needShowMore;    //是否显示更多控件
    private boolean needShowPhotoCount;  //是否显示照片总数
    private int photoWidthHeight;
    private OnVideoViewClickListener mOnVideoViewClickListener;
    private OnPhotoViewClickListener mOnPhotoViewClickListener;
    /**
     * Maps each photo url to the first ImageView bound for it, and is passed to PhotoActivityNew
     * on a photo tap.
     */
    private HashMap<String, View> itemViewList;
    private int itemWidthHeight;
    /**
     * Every photo cell shares these two params objects, so a size change made by the setter
     * affects all cells bound afterwards.
     */
    private ViewGroup.LayoutParams layoutParams;
    private RelativeLayout.LayoutParams lp;


    private ShowMoreListener mShowMoreListener;

    public HorizontalPhotoListAdapter(Context context) {
        this.mContext = context;
        try {
            // If Glide.with throws, glideManager stays null and photo cells skip image loading.
            glideManager = Glide.with(context);
        } catch (Exception e) {

        }
        this.inflater = LayoutInflater.from(mContext);
        // By default the image is 135dp square inside a 140dp square cell, with a 5dp right margin
        // on the image.
        photoWidthHeight = DensityUtil.dp2px(135);
        itemWidthHeight =DensityUtil.dp2px(140);
        layoutParams =new ViewGroup.LayoutParams(itemWidthHeight, itemWidthHeight);
        lp = new RelativeLayout.LayoutParams(photoWidthHeight, photoWidthHeight);
        lp.rightMargin=DensityUtil.dp2px(5);
        itemViewList = new HashMap<>();
    }

    public void setNeedShowMore(boolean needShowMore) {
        this.needShowMore = needShowMore;
    }

    public void setNeedShowPhotoCount(boolean needShowPhotoCount) {
        this.needShowPhotoCount = needShowPhotoCount;
    }

    /**
     * Takes pixels, not dp, and adds 5 pixels for the cell, so 300 gives a 305px cell. The right
     * margin stays 5dp. Call it before items are bound.
     */
    public void setPhotoWidthAndHeightInPX(int photoWidthAndHeighPX) {
        this.photoWidthHeight = photoWidthAndHeighPX;
        itemWidthHeight =this.photoWidthHeight+5;
        layoutParams =new ViewGroup.LayoutParams(itemWidthHeight, itemWidthHeight);
        lp = new RelativeLayout.LayoutParams(photoWidthHeight, photoWidthHeight);
        lp.rightMargin=DensityUtil.dp2px(5);
    }

    /**
     * 设置数据
     *
     * @param sourceList 列表内容
     */
    public void setData(List<Photo> sourceList) {
        // Copies the input so later changes to the caller's list do not alter the adapter; a null
        // input gives an empty list.
        list = new ArrayList<>(sourceList == null ? 0 : sourceList.size());

        if (sourceList != null) {
            for (Photo photo : sourceList) {
                list.add(photo);
            }
        }

        if (needShowMore) {
            subList = new ArrayList<>(5);
            // With 8 photos subList gets entries 0 to 4, and with 3 photos it gets all 3.
            subList.addAll(list.size() >= 5 ? list.subList(0, 5) : list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_PHOTO gets a video holder.
        return viewType == TYPE_PHOTO ? new PhotoTypeViewHolder(inflater.inflate(R.layout.adapter_model_photo_list, parent, false)) : new VideoViewHolder(inflater.inflate(R.layout.video_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Reads list rather than subList; since subList is the start of list, the same position
        // gives the same photo.
        Photo photo = list.get(position);
        if (photo != null) {
            // type 44 marks a video
            return photo.getType() != 44 ? TYPE_PHOTO : TYPE_VIDEO_COVER;
        }
        // A null entry is treated as a photo, and onBindViewHolder then leaves that cell unbound.
        return TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The source list here must match the one getItemCount used.
        final Photo photo = needShowMore ? subList.get(position) : list.get(position);
        if (photo != null) {
            if (holder instanceof PhotoTypeViewHolder) {
                final PhotoTypeViewHolder photoHolder = (PhotoTypeViewHolder) holder;
                // A single photo gets a full-width cell 140dp high instead of a square, in params of
                // its own, so the shared layoutParams field stays square for a later, longer list.
                ViewGroup.LayoutParams itemParams = layoutParams;
                if(list.size() == 1){
                    itemParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(140));
                    photoHolder.layoutItem.setLayoutParams(itemParams);
                }
                photoHolder.itemView.setLayoutParams(itemParams);
                photoHolder.ivPhoto.setLayoutParams(lp);
                // A non-empty local path is loaded as is. Otherwise the url is run through the
                // ImageOssPathUtil builder with a percentage from OSSUtils for this photo.
                String path = TextUtils.isEmpty(photo.getLocalPath()) ? new ImageOssPathUtil(photo.getUrl()).start().percentage(OSSUtils.getOSSPhotoPercentage(photo)).end() : photo.getLocalPath();
                if (glideManager != null) {
                    // override decodes the image at the cell's photo size rather than its full
                    // size.
                    glideManager.load(path).override(photoWidthHeight, photoWidthHeight)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square)
                            .into(photoHolder.ivPhoto);
                }
                if (needShowMore) {
                    photoHolder.tvShowMore.setLayoutParams(lp);

                    // Only the fifth cell, index 4, shows the show-more view. With fewer than five
                    // photos no cell reaches index 4, so it never appears.
                    photoHolder.tvShowMore.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
                }

                if (position == 0) {
                    // The count is the full list size, so with 12 photos and show-more on, five
                    // cells appear and the first one reads 12.
                    photoHolder.tvPhotoCount.setText(String.valueOf(list == null ? 0 : list.size()));
                    photoHolder.tvPhotoCount.setVisibility(needShowPhotoCount ? View.VISIBLE : View.GONE);
                } else {
                    photoHolder.tvPhotoCount.setVisibility(View.GONE);
                }

                // The click listener is set on every bind, but it only fires where tvShowMore is
                // visible.
                photoHolder.tvShowMore.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (mShowMoreListener != null) {
                            mShowMoreListener.onShowMore();
                        }
                    }
                });
                try {
                    String key = photo.getUrl();
                    // containsKey keeps the first view stored for a url, and a later photo with
                    // the same url does not replace it.
                    if (null != itemViewList && !itemViewList.containsKey(key)) {
                        itemViewList.put(key, photoHolder.ivPhoto);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                photoHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnPhotoViewClickListener!=null)
                        {
                            mOnPhotoViewClickListener.onClick();
                        } else
                        {
                            // The map is assigned to the static field before the activity starts
                            // so the activity can find it.
                            PhotoActivityNew.adapterItemViewMap = itemViewList;

                            // Passes the full list, and position indexes it directly because
                            // show-more only trims the tail.
                            PhotoActivityNew.startActivity(mContext, photoHolder.itemView, position, list);
                        }
                    }
                });
            } else if (holder instanceof VideoViewHolder) {

                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // A fresh params object is made for each video bind, sized to the current cell
                // size.
                ViewGroup.LayoutParams lp0 = new ViewGroup.LayoutParams( itemWidthHeight, itemWidthHeight);
                videoHolder.layoutVideoItem.setLayoutParams(lp0);
                videoHolder.layoutVideoItem.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                videoHolder.layoutVideo.setLayoutParams(lp);
                // An empty url falls through to loading the default background resource as the
                // cover.
                if (!TextUtils.isEmpty(photo.getUrl()) && glideManager != null) {
                    glideManager.load(photo.getUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.photo_default_bg)
                            .into(videoHolder.ivCover);

                } else {
                    glideManager.load(R.mipmap.photo_default_bg)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.photo_default_bg)
                            .into(videoHolder.ivCover);
                }
                // Without a video listener, tapping a video cell does nothing.
                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnVideoViewClickListener) {
                            mOnVideoViewClickListener.onClick();
                        }
                    }
                });
            }
        }
    }


    public void setOnShowMoreListener(ShowMoreListener listener) {
        mShowMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        // With show-more on but subList never built, the count is 0 and the row stays empty.
        return needShowMore ? (subList == null ? 0 : subList.size()) : (list == null ? 0 : list.size());
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor, through the matching ViewBinder.
     */
    static class PhotoTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.tvShowMore)
        TextView tvShowMore;
        @Bind(R.id.tvPhotoCount)
        TextView tvPhotoCount;

        public PhotoTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * layoutVideoItem comes from the layoutItem id, and its size is reset on every bind.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutVideo)
        FrameLayout layoutVideo;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;
        @Bind(R.id.ivCover)
        ImageView ivCover;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutVideoItem;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener listener){
        mOnPhotoViewClickListener = listener;
    }

    public void setOnVideoViewClickListener(OnVideoViewClickListener listener) {
        mOnVideoViewClickListener = listener;
    }

    /**
     * 覆盖更多点击事件
     */
    public interface ShowMoreListener {
        void onShowMore();
    }

    public interface OnVideoViewClickListener {
        void onClick();
    }

    /**
     * When set, it replaces opening PhotoActivityNew on a photo tap.
     */
    public interface OnPhotoViewClickListener {
        void onClick();
    }
}
