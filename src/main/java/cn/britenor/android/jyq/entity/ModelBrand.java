/*
 * Read-only brand record with id, brandName, a logo string and modelCount; without setters the
 * ints default to 0 and the strings to null unless filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 品牌
 */
public class ModelBrand implements Serializable {

    private int id;
    private String brandName;
    private String logo;
    private int modelCount;

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }

    public int getModelCount() {
        return modelCount;
    }
}
