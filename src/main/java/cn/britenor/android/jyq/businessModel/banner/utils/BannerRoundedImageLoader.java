/*
 * Gives the banner library rounded page views through ImageLoaderInterface: createImageView
 * returns a new RoundedImageView for the given context on each call, in place of a plain
 * ImageView.
 */
package cn.britenor.android.jyq.businessModel.banner.utils;

import android.content.Context;

import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public class BannerRoundedImageLoader implements ImageLoaderInterface<RoundedImageView> {
    @Override
    public void displayImage(Context context, Object path, RoundedImageView roundedImageView) {

    }

    @Override
    public RoundedImageView createImageView(Context context) {
        // The view is returned with the rounded view class's own defaults; no radius or scale type
        // is set here.
        RoundedImageView imageView = new RoundedImageView(context);
        return imageView;
    }

}
