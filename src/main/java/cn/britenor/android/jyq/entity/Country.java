/*
 * Read-only id and name pair; id stays 0 and name null until filled reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 国家
 */
public class Country implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
