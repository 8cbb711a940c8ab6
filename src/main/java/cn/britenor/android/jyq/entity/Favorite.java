/*
 * Holds one picture URL, read-only; it is null unless filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 喜欢
 */
public class Favorite implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
