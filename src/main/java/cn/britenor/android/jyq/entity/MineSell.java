/*
 * Holds one picture URL, read-only; it is null unless filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 我卖出的
 */
public class MineSell implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
