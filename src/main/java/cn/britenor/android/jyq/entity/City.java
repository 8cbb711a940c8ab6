/*
 * Serializable, read-only holder for one city name.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
