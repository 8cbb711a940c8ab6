/*
 * Holds one recorded video: file name, local path, duration, the progress bar position when
 * recording ended, and a cover photo. It is Serializable, so serializing it also needs Photo to be
 * serializable.
 */
package cn.britenor.android.jyq.businessModel.video.object;

import cn.britenor.android.jyq.entity.Photo;

import java.io.Serializable;

/**
 * 录制的视频：文件名、本地路径、时长（秒）、录制结束时进度条的位置（毫秒）和封面
 */
public class RecordedVideo implements Serializable {
    /**
     * Has a setter but no getter, so the name can be stored but not read back through this class.
     */
    private String name;
    private String path;
    private float time;
    private float progress;
    private Photo coverPhoto;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public Photo getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(Photo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }
}
