/*
 * A list of Category entries together with the int parentCpkId, read-only and Serializable.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 机型类别列表
 */
public class Categorys implements Serializable {

    private int parentCpkId;
    private List<Category> category;

    public int getParentCpkId() {
        return parentCpkId;
    }

    public List<Category> getCategory() {
        return category;
    }
}
