/*
 * Serializable filter condition that holds only a name.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 筛选条件
 */
public class Condition implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
