/*
 * Read-only, Serializable specification entry of a collectible: the specification name and its int
 * speCount.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 藏品规格（子项）
 */
public class BabyModelSecond implements Serializable {

    private String specificationName;
    private int speCount;

    public String getSpecificationName() {
        return specificationName;
    }

    public int getSpeCount() {
        return speCount;
    }
}
