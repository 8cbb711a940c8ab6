/*
 * Serializable, read-only holder for the name of one district or county.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 区/县
 */
public class Area implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
