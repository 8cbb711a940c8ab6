/*
 * Per-image upload state: setters record url, width, height, a long size and an int
 * photoUploadStatus. Nothing here reads them back, and the status is a plain int with no range
 * check.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 上传中的动态图片
 */
public class UploadingPhoto implements Serializable {

    private String url;
    private int width;
    private int height;
    private long size;
    private int photoUploadStatus;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPhotoUploadStatus(int photoUploadStatus) {
        this.photoUploadStatus = photoUploadStatus;
    }
}
