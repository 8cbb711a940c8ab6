/*
 * Read-only view of one treasure shown in a treasure-feed entry: its id, name, how many pictures
 * it has and its cover picture.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import cn.britenor.android.jyq.entity.Photo;

/**
 * 宝贝动态中的宝贝
 */
public class TreasureNew {

    private int id;
    private String name;//宝贝名称
    private int picCount;//图片数量
    private Photo cover;//封面

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPicCount() {
        return picCount;
    }

    public Photo getCover() {
        return cover;
    }
}
