/*
 * Wraps a list of Creator records; getCreator returns the stored list itself, or null when never
 * set.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 制造商列表
 */
public class Creators implements Serializable {

    private List<Creator> creator;

    public List<Creator> getCreator() {
        return creator;
    }
}
