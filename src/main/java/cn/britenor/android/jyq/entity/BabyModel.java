/*
 * Read-only, Serializable collectible category holding a name and an int count, with getters and
 * no setters.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 藏品分类（分组）
 */
public class BabyModel implements Serializable {

    private String collectibleName;
    private int count;

    public String getCollectibleName() {
        return collectibleName;
    }

    public int getCount() {
        return count;
    }
}
