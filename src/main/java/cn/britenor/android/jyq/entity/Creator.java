/*
 * Read-only record of an id, two short strings and a model count; no setter or constructor writes
 * them, so they stay 0 or null unless set reflectively.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 制造商
 */
public class Creator implements Serializable {

    private int id;
    private String cSimple;
    private String eSimple;
    private int modelCount;

    public int getId() {
        return id;
    }

    public String getcSimple() {
        return cSimple;
    }

    public String geteSimple() {
        return eSimple;
    }

    public int getModelCount() {
        return modelCount;
    }
}
