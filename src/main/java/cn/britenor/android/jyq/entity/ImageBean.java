/*
 * Album image state: the path and bitmap are fixed at construction, and the checked flag is the
 * only field that can change, through setChecked. Unlike most entities here it is not
 * Serializable, since it holds a Bitmap reference.
 */
package cn.britenor.android.jyq.entity;

import android.graphics.Bitmap;

/**
 * 相册图片：本地路径、缩略图和是否选中
 */
public class ImageBean {

    private String url;
    private Bitmap bitmap;
    private boolean isChecked;

    public ImageBean(String url, Bitmap bitmap, boolean isChecked) {
        this.url = url;
        this.bitmap = bitmap;
        this.isChecked = isChecked;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
