/*
 * Holds a video's link, length and cover photo as Serializable data.
 */
package cn.britenor.android.jyq.businessModel.babyshow.object;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

/**
 * 宝宝秀视频：视频地址、时长（秒）和封面
 */
public class BabyShowVideo implements Serializable {
    private String url;
    /**
     * A float, so a length keeps fractions of a second.
     */
    private float duration;
    /**
     * Serialized along with the video, so writing fails unless the Photo object is Serializable
     * too.
     */
    private Photo cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public Photo getCover() {
        return cover;
    }

    public void setCover(Photo cover) {
        this.cover = cover;
    }
}
