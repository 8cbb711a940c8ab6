/*
 * Read-only aircraft model category with an int id, the cName text and an int modelCount, exposed
 * through getters only.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 机型类别
 */
public class Category implements Serializable {

    private int id;
    private String cName;
    private int modelCount;

    public int getId() {
        return id;
    }

    public String getcName() {
        return cName;
    }

    public int getModelCount() {
        return modelCount;
    }
}
