/*
 * Followed commodity as the code uses it: only its picture URL.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 关注的商品
 */
public class AttentionCommodity implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
