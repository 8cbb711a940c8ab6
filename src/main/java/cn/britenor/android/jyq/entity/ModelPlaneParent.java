/*
 * One level in a step-by-step model selection, with id, cName, an int isFinal and a modelCount,
 * all read-only and defaulting to 0 or null.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 机型（逐级选择）
 */
public class ModelPlaneParent implements Serializable {

    private int id;
    private String cName;
    private int isFinal;
    private int modelCount;

    public int getId() {
        return id;
    }

    public String getcName() {
        return cName;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public int getModelCount() {
        return modelCount;
    }
}
