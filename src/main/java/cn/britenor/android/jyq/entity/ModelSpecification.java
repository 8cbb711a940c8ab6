/*
 * A serializable holder for one specification entry. It keeps the entry's name, identifier and
 * count, all as strings, behind plain getters and setters that do no checks or conversion.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 模型规格
 */
public class ModelSpecification implements Serializable {
    /**
     * 规格名称
     */
    private String cpecName;
    /**
     * 规格编号
     */
    private String specificationId;
    /**
     * 数量
     */
    private String count;

    public String getCpecName() {
        return cpecName;
    }

    public void setCpecName(String cpecName) {
        this.cpecName = cpecName;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public String getCount() {
        return count;
    }

    /**
     * The count stays a String, so callers must parse it themselves. A null value is stored as
     * given.
     */
    public void setCount(String count) {
        this.count = count;
    }
}
