/*
 * Menu item with a title and an int backGround, both read-only and left at null or 0 unless filled
 * reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 我的 菜单
 */
public class MineMenu implements Serializable {

    private String title;
    private int backGround;

    public String getTitle() {
        return title;
    }

    public int getBackGround() {
        return backGround;
    }
}
