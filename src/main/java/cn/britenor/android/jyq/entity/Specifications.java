/*
 * Wraps specList of Specification entries; the getter returns the stored list itself, or null when
 * unset.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 规格列表
 */
public class Specifications implements Serializable {

    private List<Specification> specList;

    public List<Specification> getSpecList() {
        return specList;
    }
}
