/*
 * Holds one picture URL, read-only; it is null unless filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 市场
 */
public class Market implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
