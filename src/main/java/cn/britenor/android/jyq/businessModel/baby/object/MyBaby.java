/*
 * Holds the display data of one item as plain mutable fields. Every member is a setter, so the
 * class only collects values and gives no way to read them back within it.
 */
package cn.britenor.android.jyq.businessModel.baby.object;

/**
 * 一件宝贝的展示数据：所在国家、名称、品牌、图片、价格、注册号、规格、卖家，是否有瑕疵、是否新品
 */
public class MyBaby {
    private String countryName;
    private int count;
    private String picUrl;
    private String babyName;
    private String brandName;
    private boolean flaw;
    /**
     * Kept as text, so no arithmetic or rounding is applied to the price here.
     */
    private String price;
    private String registNum;
    private String specifications;
    private String saleName;
    private boolean isNew;

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFlaw(boolean flaw) {
        this.flaw = flaw;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegistNum(String registNum) {
        this.registNum = registNum;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    /**
     * Named setNew rather than setIsNew, so bean-style tools see the property as new rather than
     * isNew.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
