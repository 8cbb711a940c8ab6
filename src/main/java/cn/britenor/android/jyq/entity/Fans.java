/*
 * Read-only picture URL plus a selection flag; picUrl stays null and isChoose false until set
 * reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 粉丝
 */
public class Fans implements Serializable {

    private String picUrl;
    private boolean isChoose;

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isChoose() {
        return isChoose;
    }
}
