/*
 * Sets a Fresco drawee's image from a Uri or a url string, and the string form turns an empty or
 * null url into a null Uri.
 */
package cn.britenor.android.jyq.utils.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 加载图片
 */
public class FrescoManager {

    public static void setImageUri(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }

    /**
     * 空地址时清空图片
     */
    public static void setImageUri(SimpleDraweeView view, String url) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
