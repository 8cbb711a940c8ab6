/*
 * Gives the banner library its page views through ImageLoaderInterface; createImageView returns a
 * new plain ImageView for the given context on each call.
 */
package cn.britenor.android.jyq.businessModel.banner.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

    }

    @Override
    public ImageView createImageView(Context context) {

        // No layout parameters or scale type are set here, so the banner library's defaults apply.
        ImageView imageView = new ImageView(context);
        return imageView;
    }

}
