/*
 * One page of ModelPlaneParent entries with currentPage and totalPage counters and an int
 * hasUnknown; getTypeList returns the stored list itself, which is null when unset, so callers
 * check it before iterating.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 机型列表（分页）
 */
public class ModelPlaneParents implements Serializable {

    private int currentPage;
    private int totalPage;
    private int hasUnknown;
    private List<ModelPlaneParent> typeList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getHasUnknown() {
        return hasUnknown;
    }

    public List<ModelPlaneParent> getTypeList() {
        return typeList;
    }
}
