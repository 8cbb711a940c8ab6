/*
 * Holds one province name, read-only; it is null unless filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 省份
 */
public class Province implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
