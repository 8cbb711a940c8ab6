/*
 * Summarises a user's own items as three totals and a list of ModelCategory entries. The totals
 * (flaw count, collect count and overall) are held as strings. The class is Serializable, with
 * plain accessors.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的商品 实体
 */
public class MyCommodity implements Serializable {
    /**
     * 瑕疵
     */
    private String flaCount;

    /**
     * 收藏数
     */
    private String collectCount;

    /**
     * 汇总
     */
    private String all;
    /**
     * 分类
     */
    private List<ModelCategory> category;

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     * It is null if it was never set.
     */
    public List<ModelCategory> getCategory() {
        return category;
    }

    public void setCategory(List<ModelCategory> category) {
        this.category = category;
    }

    public String getFlaCount() {
        return flaCount;
    }

    public void setFlaCount(String flaCount) {
        this.flaCount = flaCount;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
