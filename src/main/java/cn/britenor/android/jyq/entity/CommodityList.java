/*
 * One row of the collection library list: id, image URL, modelName, phase text, and the collect
 * and comment counts, read-only and Serializable.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 藏品库列表项
 */
public class CommodityList implements Serializable {

    private int id;
    private String url;
    private String modelName;
    private String phase;
    private int collectCount;
    private int commentCount;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPhase() {
        return phase;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
