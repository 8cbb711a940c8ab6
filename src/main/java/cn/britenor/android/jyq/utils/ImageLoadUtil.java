/*
 * Loads images into ImageView widgets through one shared Glide request manager, first rewriting
 * each URL with ImageOssPathUtil into a resized or scaled .webp path. The user-picture overloads
 * all funnel into the six-argument version, which picks a fixed size or 60% scaling, optional
 * rounded corners and a placeholder chosen by sex. The list and picture loaders apply 60% or 80%
 * scaling and share one default placeholder, while the NoOss variants load the URL unchanged.
 */
package cn.britenor.android.jyq.utils;

import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoadUtil {
    /**
     * Created eagerly when the class loads, and its request manager is taken from MyApplication's
     * context, so that context must already exist by then.
     */
    private static ImageLoadUtil instance = new ImageLoadUtil();
    private RequestManager requestManager = Glide.with(MyApplication.getContext());

    private ImageLoadUtil() {

    }

    public static ImageLoadUtil getInstance() {
        return instance;
    }

    public void loadUserPicture(String url, ImageView imageView) {
        loadUserPicture(-1, -1, false, 1, url, imageView);
    }

    public void loadUserPicture(boolean rectangleCircle, String url, ImageView imageView) {
        loadUserPicture(-1, -1, rectangleCircle, 1, url, imageView);
    }

    public void loadUserPicture(int w, int h, String url, ImageView imageView) {
        loadUserPicture(w, h, false, 1, url, imageView);
    }

    public void loadUserPicture(int w, int h, boolean rectangleCircle, String url, ImageView imageView) {
        loadUserPicture(w, h, rectangleCircle, 1, url, imageView);
    }

    public void loadUserPicture(int w, int h, int sex, String url, ImageView imageView) {
        loadUserPicture(w, h, false, sex, url, imageView);
    }

    public void loadUserPicture(int w, int h, boolean rectangleCircle, int sex, String url, ImageView imageView) {
        ImageOssPathUtil imagePathUtil = new ImageOssPathUtil(url).start();
        if (w == -1 || h == -1) {
            imagePathUtil.percentageToList();
        } else {
            imagePathUtil.width(w).hight(h);
        }
        if (rectangleCircle) {
            // The 2 dp corner radius is converted to pixels before it is written into the path.
            imagePathUtil.rectangleCircle(DensityUtil.dp2px(2.0F));
        }
        url = imagePathUtil.end();
        // Only sex 1 gets the male placeholder; every other value, including 0, gets the female
        // one.
        int drawableId = sex == 1 ? R.mipmap.head_man : R.mipmap.head_femal;
        requestManager.load(url).asBitmap().placeholder(drawableId).into(imageView);
    }

    public void loadListItemPicture(String url, ImageView imageView) {
        String imagePath = new ImageOssPathUtil(url).start().percentageToList().end();
        loadListItemPictureNoOss(imagePath, imageView);
    }

    public void loadListItemPictureNoOss(String url, ImageView imageView) {
        requestManager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(imageView);
    }

    public void loadPicture(String url, ImageView imageView) {
        url = new ImageOssPathUtil(url).start().percentage(80).end();
        loadPictureNoOss(url, imageView);
    }

    public void loadPictureNoOss(String url, ImageView imageView) {
        requestManager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(imageView);
    }
}
