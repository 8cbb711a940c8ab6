/*
 * Upload image description whose setters fill url, width, height and size, with no getter to read
 * them back. size is an int here, so it cannot hold values above Integer.MAX_VALUE.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 上传图片信息
 */
public class ImgDTO implements Serializable {

    private String url;
    private int width;
    private int height;
    private int size;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
