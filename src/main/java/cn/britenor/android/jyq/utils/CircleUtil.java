/*
 * Loads a logo from a URL as a bitmap through Glide, caching both source and result on disk. It
 * tints the bitmap with a color resource through BitmapUtils.tintBitmap and sets it on the given
 * ImageView once the download finishes. An empty or null URL leaves the view unchanged, and any
 * exception thrown while starting the request is caught and dropped.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.britenor.android.jyq.app.MyApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class CircleUtil {

    private static final String TAG = "CircleUtil";

    public CircleUtil() {
    }

    public static void tintCircleLogo(Context context, String logoUrl, @NonNull ImageView mLogoImg, @ColorRes int colorId){
        try {
            if (TextUtils.isEmpty(logoUrl))
                return;

            final ImageView imageView = mLogoImg;
            Glide
                    .with(context).load(logoUrl)
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            // The color is resolved from the application context only when the
                            // bitmap arrives, not from the caller's context.
                            imageView.setImageBitmap(BitmapUtils.tintBitmap(resource, MyApplication.getContext().getResources().getColor(colorId)));

                        }
                    });

        } catch (Exception e) {
        }
    }
    
}
