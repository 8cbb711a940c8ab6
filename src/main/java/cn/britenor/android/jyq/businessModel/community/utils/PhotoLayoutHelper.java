/*
 * Fills a vertical LinearLayout with ImageViews for a photo list, in two styles. One sizes each
 * view from the photo's own dimensions; the other makes full-width strips of fixed height. Both
 * clear the layout, create a view per photo and start a Glide bitmap load into it. Each view's
 * click opens the photo viewer at that index with the whole list. The layout is hidden when there
 * is nothing to show, and adding stops once maxCount is reached.
 */
package cn.britenor.android.jyq.businessModel.community.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

/**
 * 图片布局助手
 */
public class PhotoLayoutHelper {

    //按照片原比例纵向排列展示
    public static void showPhotoGrid(final Context context, LinearLayout layout, final List<Photo> photos, int maxCount) {
        // A null layout leaves nothing to do, and a null or empty list hides the layout with GONE
        // so it takes no space.
        if (null == layout || null == photos || photos.size() == 0) {
            //不展示控件
            if (null != layout) {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.VISIBLE);
            RequestManager requestManager;
            // Clearing first means a second call replaces the views instead of appending to them.
            layout.removeAllViews();
            requestManager = Glide.with(context);
            // Stays 0 for the whole loop and is passed as the limit to calculatePhotoSize for
            // every photo.
            float maxWidth = 0.0f;  // 最大宽度
            int size = photos.size();

            for (int i = 0; i < size; i++) {
                Photo photo = photos.get(i);
                //计算出显示大小
                float[] photoWidthHeight = ImageUtil.calculatePhotoSize(context, photo.getWidth(), photo.getHeight(), maxWidth);
                float photoWidth = photoWidthHeight[0];
                float photoHeight = photoWidthHeight[1];

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) photoWidth, (int) photoHeight);
                params.gravity = Gravity.CENTER;

                // Checked against the full list size, not maxCount, so when the list is cut short
                // the last view shown still gets the bottom gap.
                if (i < size - 1) {
                    //最后一张之前的都需要加5dp的分割线
                    params.bottomMargin = DensityUtil.dp2px(context,5f);
                }

                final ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);

                String loadUrl = "";
                if (!TextUtils.isEmpty(photo.getUrl()) && photo.getUrl().startsWith("http://")) {
                    loadUrl = photo.getUrl();
                } else {
                    loadUrl = photo.getUrl();
                }
                // With a positive size the target asks Glide for that size; otherwise the
                // no-argument SimpleTarget asks for the original size.
                if (photoWidth > 0 && photoHeight > 0) {
                    // RGB_565 uses 2 bytes per pixel instead of 4, and SOURCE keeps the downloaded
                    // original in the disk cache; the placeholder shows until the bitmap arrives.
                    requestManager.load(loadUrl).asBitmap().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget<Bitmap>((int) photoWidth, (int) photoHeight) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                        }
                    });
                } else {
                    requestManager.load(loadUrl).asBitmap().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                        }
                    });
                }

                // Copied to a final local so the listener gets this photo's index, and the full
                // list is passed so the viewer can page through every photo, shown or not.
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoActivityNew.startActivity(context,imageView,position,photos);
                    }
                });
                // Runs after the load and click are set up. With 5 photos and maxCount 3, views 0
                // to 2 are added, and at index 3 a load has started before the return. A maxCount
                // of 0 adds none but leaves the layout visible.
                if (i >= maxCount) {
                    //不再展示
                    return;
                }
                layout.addView(imageView);
            }//end for
        }
    }

    //固定高度、铺满宽度的条形照片
    public static void showPhotoStrip(final Context context, LinearLayout layout, final List<Photo> photos, int maxCount) {
        // Same empty handling as showPhotoGrid: hide the layout on a null or empty list, and do
        // nothing on a null layout.
        if (null == layout || null == photos || photos.size() == 0) {
            //不展示控件
            if (null != layout) {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.VISIBLE);
            RequestManager requestManager;
            layout.removeAllViews();
            requestManager = Glide.with(context);
            int size = photos.size();
            // Each strip is as wide as the screen and 160dp tall, for example 320 pixels at
            // density 2. These sizes also size the Glide target, so the bitmap is decoded for the
            // strip.
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int stripHeight = DensityUtil.dp2px(context,160.0f);

            for (int i = 0; i < size; i++) {
                Photo photo = photos.get(i);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, stripHeight);
                params.gravity = Gravity.CENTER;

                final ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);

                String loadUrl = "";
                if (!TextUtils.isEmpty(photo.getUrl()) && photo.getUrl().startsWith("http://")) {
                    loadUrl = photo.getUrl();
                } else {
                    loadUrl = photo.getUrl();
                }
                requestManager.load(loadUrl).asBitmap().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.photo_default_bg).into(new SimpleTarget<Bitmap>(screenWidth, stripHeight) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });

                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoActivityNew.startActivity(context,imageView,position,photos);
                    }
                });
                // Same cutoff as showPhotoGrid: at most maxCount strips are added, counted from
                // the start of the list.
                if (i >= maxCount) {
                    //不再展示
                    return;
                }
                layout.addView(imageView);
            }//end for
        }
    }
}
