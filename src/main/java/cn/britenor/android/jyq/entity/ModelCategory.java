/*
 * Holds a category name, id, count and its list of ModelSpecification entries as plain fields with
 * accessors. It is Serializable, and Java serialization also requires the list elements to be
 * serializable.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;
import java.util.List;

public class ModelCategory implements Serializable{
    private String cName;
    private String categoryId;
    /**
     * catCount is a String, not a number, so callers must parse it before any arithmetic and
     * handle null or non-numeric text.
     */
    private String catCount;
    private List<ModelSpecification> specifications;

    /**
     * The accessor names getcName and setcName follow the field name cName, so they use a
     * lower-case c.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCatCount() {
        return catCount;
    }

    public void setCatCount(String catCount) {
        this.catCount = catCount;
    }

    public List<ModelSpecification> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<ModelSpecification> specifications) {
        this.specifications = specifications;
    }
}
