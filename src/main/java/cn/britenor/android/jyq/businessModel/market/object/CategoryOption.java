/*
 * Holds one category or attribute option as a plain Serializable bean. It stores scalar ids and
 * 0/1 flags, display strings, and int arrays for children, path and sub-options. Beyond getters,
 * setters and a toString that prints every field it has no logic, so each int code is interpreted
 * by whoever reads it. The field comments give the codes for isLeaf, type and isOptional.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Java serialization writes every non-transient field here, including the three int arrays, so
 * renaming or retyping any field changes the serialized form.
 */
public class CategoryOption implements Serializable {
    private int id;
    private String name;//商品品类名称
    private int targetId;//商品品类所属的一级品类编号
    private int isStandard;
    private int hasProperty;//用于判断是否下层还有属性
    private String logo;//品类LOGO大图URL
    private String parentName;//父级品类名称
    private String cId;//唯一编号
    private int isLeaf; //用于判断是否叶子节点  1：是叶子节点  0: 不是叶子节点
    private int[] children;//子品类列表
    private int[] path;////子品类路径
    private int type;//是  属性类型（1：多选则属性 2：输入单行  3：选择规格  4：图片  5：选择其他属性）
    private String placeHolder;//属性提示语
    private String value;//属性值
    private int isOptional;//是否可选属性  1：必填属性  0：可选属性
    private int[] subList;; //可选属性集合

    public CategoryOption() {
    }

    /**
     * Arrays.toString prints array contents such as [3, 7] instead of an identity hash, and prints
     * null for a null array. Strings are wrapped in quotes, so a null name appears as name='null'.
     */
    @Override
    public String toString() {
        return "CategoryOption{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", targetId=" + targetId +
                ", isStandard=" + isStandard +
                ", hasProperty=" + hasProperty +
                ", logo='" + logo + '\'' +
                ", parentName='" + parentName + '\'' +
                ", cId='" + cId + '\'' +
                ", isLeaf=" + isLeaf +
                ", children=" + Arrays.toString(children) +
                ", path=" + Arrays.toString(path) +
                ", type=" + type +
                ", placeHolder='" + placeHolder + '\'' +
                ", value='" + value + '\'' +
                ", isOptional=" + isOptional +
                ", subList=" + Arrays.toString(subList) +
                '}';
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this object;
     * setChildren keeps the caller's array the same way, as do the path and subList accessors.
     */
    public int[] getChildren() {
        return children;
    }

    public void setChildren(int[] children) {
        this.children = children;
    }

    public int[] getPath() {
        return path;
    }

    public void setPath(int[] path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
    }

    public int[] getSubList() {
        return subList;
    }

    public void setSubList(int[] subList) {
        this.subList = subList;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    public int getHasProperty() {
        return hasProperty;
    }

    public void setHasProperty(int hasProperty) {
        this.hasProperty = hasProperty;
    }
}
