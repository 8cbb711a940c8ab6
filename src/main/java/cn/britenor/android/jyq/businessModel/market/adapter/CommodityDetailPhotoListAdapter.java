/*
 * Feeds a RecyclerView with a commodity's media. getItemViewType sorts each Photo into a section
 * title row, a video player row or an image row, and onCreateViewHolder builds the matching
 * holder. onBindViewHolder fills the row. Image rows are sized from the photo's dimensions, loaded
 * through Glide with a computed request path, and recorded by URL in a map that is handed to
 * PhotoActivityNew when the image is tapped. The list comes from setData, and a listener
 * registered with setReturnBitmapListener receives the bitmap loaded for position 0.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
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
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityDetailPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_PHOTO = 1;
    public final static int TYPE_VIDEO_COVER = 2;

    /**
     * Starts empty so counts work before setData; setData stores the caller's list itself, not a
     * copy.
     */
    private List<Photo> list = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null if Glide.with throws in the constructor; image rows then take the empty default
     * look.
     */
    private RequestManager glideManager;
    private DisplayMetrics metrics;
    private LayoutInflater inflater;
    /**
     * Screen width in pixels, used for both sides of the square layout params built in the
     * constructor.
     */
    private int VIDEO_VIEW_SIZE = 0;
    private RelativeLayout.LayoutParams videoLayoutLP;
    private FrameLayout.LayoutParams paramsContentPicture;
    private ReturnBitmapListener mReturnBitmapListener;
    /**
     * Maps each photo URL to the ImageView first recorded for it; a URL already present is not
     * replaced on later binds.
     */
    private HashMap<String ,View> itemViewList;

    /**
     * The context must be a BaseActivity, because it is cast to one to read display metrics; any
     * other context throws ClassCastException.
     */
    public CommodityDetailPhotoListAdapter(Context context) {
        mContext = context;
        try{
            glideManager = Glide.with(context);
        }catch (Exception e){

        }

        VIDEO_VIEW_SIZE = DisplayUtil.getScreenWidth(context);

        metrics = new DisplayMetrics();
        ((BaseActivity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        inflater = LayoutInflater.from(context);
        videoLayoutLP = new RelativeLayout.LayoutParams(VIDEO_VIEW_SIZE, VIDEO_VIEW_SIZE);
        videoLayoutLP.bottomMargin = DisplayUtil.dip2px(mContext, 5);
        paramsContentPicture = new FrameLayout.LayoutParams(VIDEO_VIEW_SIZE, VIDEO_VIEW_SIZE);

        itemViewList = new HashMap<>();
    }


    /**
     * Redraws every row. Later changes made to the same list show only after another notify call.
     */
    public void setData(List<Photo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type -1 gives a title row, type 44 a video cover row, and any other value an image row;
        // for example, type 3 is an image.
        Photo photo = list.get(position);
        return photo.getType()==-1?TYPE_TITLE: photo.getType()==44?TYPE_VIDEO_COVER:TYPE_PHOTO;
    }

    /**
     * The nested choice covers every view type: anything that is neither a title nor a video cover
     * gets the image layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里可以对不同的viewType来加载不同的布局
        return viewType==TYPE_TITLE ? new PhotoTypeViewHolder(inflater.inflate(R.layout.commodity_detail_photo_list_title_item, parent, false)) :  viewType==TYPE_VIDEO_COVER?new VideoViewHolderNew(inflater.inflate(R.layout.video_item, parent, false)) : new PhotoViewHolder(inflater.inflate(R.layout.commodity_detail_photo_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Photo photo = list.get(position);
        // A null entry returns early and leaves the recycled holder showing what it last bound.
        if(photo == null)
            return;
        if(holder instanceof PhotoTypeViewHolder){//照片分类标题
            ((PhotoTypeViewHolder) holder).tvPhotoTypeTitle.setText(photo.getPhotoTypeTitle());
        }else if(holder instanceof VideoViewHolderNew){//视频封面图
            VideoViewHolderNew videoViewHolderNew = ((VideoViewHolderNew) holder);
            // Gives the video URL to the player, then loads the photo URL as its thumbnail,
            // falling back to the default image if that load fails.
            videoViewHolderNew.videoplayer.setUp(photo.getVideoUrl()
                    , 0, "");
            glideManager.load(photo.getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into( videoViewHolderNew.videoplayer.thumbImageView);
        }else if(holder instanceof PhotoViewHolder){//图片item
            final  PhotoViewHolder photoHolder = ((PhotoViewHolder) holder);//照片
            photoHolder.tvPhotoDesc.setVisibility(TextUtils.isEmpty(photo.getDesc())?View.GONE: View.VISIBLE);
            photoHolder.tvPhotoDesc.setText(photo.getDesc());
            final String itemPath;
            // Cancels the Glide request from this holder's previous binding, so a late bitmap for
            // an old row cannot land in the recycled view.
            if(photoHolder.target != null){
                Glide.clear(photoHolder.target);
                photoHolder.target = null;
            }
            // Without a URL or a Glide manager, the view goes back to its layout size and scale
            // type with no image.
            if(!TextUtils.isEmpty(photo.getUrl()) && glideManager!=null){
                // The result is used as display size in pixels: element 0 is the width and element
                // 1 the height.
                float[] picSizeFloat = ImageUtil.calculatePhotoSize(mContext, photo.getWidth(), photo.getHeight(), 0);

                float finalImageWidth = picSizeFloat[0];
                float finalImageHeight = picSizeFloat[1];
                // The request path combines the URL with the computed width and height, truncated
                // to int, and a percentage from OSSUtils.
                itemPath = new ImageOssPathUtil(photo.getUrl()).start().width((int) finalImageWidth, false).hight((int) finalImageHeight, false).percentage(OSSUtils.getOSSPhotoPercentage(photo)).end();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)finalImageWidth, (int)finalImageHeight);
                // Images taller than the screen are cropped to fill, and the rest are stretched to
                // the exact size. Example: on a 1920 px screen, a height of 2400 picks CENTER_CROP
                // and JPEG quality 50, while 1200 picks FIT_XY and quality 100.
                if(finalImageHeight > DisplayUtil.getScreenHeight(mContext)){//如果当前图片高度大于屏幕的高度
                    photoHolder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }else{
                    photoHolder.ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                photoHolder.ivPhoto.setLayoutParams(params);

                LogUtils.d("CommodityDetailPhotoListAdapter, itemPath: "+itemPath);
                // With a positive size, the bitmap is decoded at that size into a SimpleTarget
                // kept on the holder, so the next bind can clear it. With a zero or negative size,
                // the image loads straight into the view and no target is kept.
                if(finalImageWidth > 0 && finalImageHeight > 0)
                    photoHolder.target = glideManager.load(itemPath)
                            .asBitmap()
                            .encoder(new BitmapEncoder(Bitmap.CompressFormat.JPEG, finalImageHeight > DisplayUtil.getScreenHeight(mContext) ? 50 : 100))//强制压缩图
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.photo_default_bg)
                            .into(new SimpleTarget((int)finalImageWidth, (int)finalImageHeight) {
                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    showBitmap((Bitmap)resource, animation);
                                }
                                public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    photoHolder.ivPhoto.setImageBitmap(resource);
                                    // Only an image row at position 0 reports to the listener, and
                                    // only after its bitmap has loaded.
                                    if(position == 0 && mReturnBitmapListener != null){
                                        mReturnBitmapListener.getBitmap(resource);
                                    }
                                }
                            });
                else
                    glideManager.load(itemPath).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.photo_default_bg).into(photoHolder.ivPhoto);
            }else{
                // Restores the params and scale type captured when the holder was created, undoing
                // sizing left by an earlier binding.
                photoHolder.ivPhoto.setLayoutParams(photoHolder.defaultParams);
                photoHolder.ivPhoto.setScaleType(photoHolder.defaultScaleType);
                photoHolder.ivPhoto.setImageDrawable(null);
            }

            // The URL is tagged on the view and then read back before recording. A null URL makes
            // getTag return null, so equals throws; the exception is caught and printed, and that
            // view is not recorded.
            try{
                String url = photo.getUrl();
                photoHolder.ivPhoto.setTag(R.id.ivPhoto, url);
                if(itemViewList != null && !itemViewList.containsKey(url))
                    if(((String)photoHolder.ivPhoto.getTag(R.id.ivPhoto)).equals(url))//做一次验证
                        itemViewList.put(url, photoHolder.ivPhoto);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Each bind replaces the listener, so a tap uses this binding's photo and position.
            photoHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(photo.getType() != -1){//-1照片分类标题, 其他值照片
                        // The shared URL-to-view map is published through a static field before
                        // the viewer starts with this position and the whole list.
                        PhotoActivityNew.adapterItemViewMap = itemViewList;
                        PhotoActivityNew.startActivity(mContext, photoHolder.ivPhoto, position, list);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible through setData, counts as no rows.
        return list == null ? 0 : list.size();
    }
    static class PhotoTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPhotoTypeTitle)
        TextView tvPhotoTypeTitle;

        PhotoTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the image row's views, the layout params and scale type the ImageView had after
     * inflation, and the Glide target of its current load.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.tvPhotoDesc)
        TextView tvPhotoDesc;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        ViewGroup.LayoutParams defaultParams;
        ImageView.ScaleType defaultScaleType;
        SimpleTarget target;
        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured once, right after binding, so rows without a URL can be reset to the
            // layout's own size and scale type.
            defaultParams = ivPhoto.getLayoutParams();
            defaultScaleType = ivPhoto.getScaleType();
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.layoutItem)
        RelativeLayout layoutVideoItem;
        @Bind(R.id.layoutVideo)
        FrameLayout layoutVideo;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;
        @Bind(R.id.videoView)
        SurfaceView surfaceView;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;
        @Bind(R.id.ivCover)
        ImageView ivCover;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static class VideoViewHolderNew extends RecyclerView.ViewHolder {
        @Bind(R.id.videoplayer)
        JZVideoPlayerStandard videoplayer;


        VideoViewHolderNew(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only one listener is held: a new call replaces the old one, and passing null stops reports.
     */
    public void setReturnBitmapListener(ReturnBitmapListener listener){
        mReturnBitmapListener = listener;
    }


    /**
     * Receives the bitmap loaded for an image row at position 0.
     */
    public interface ReturnBitmapListener{
        void getBitmap(Bitmap bitmap);
    }
}
