/*
 * Holds a package offer's id, a VIP time as int, a description, a validity time as text and a
 * price, each with a plain getter and setter.
 */
package cn.britenor.android.jyq.entity;

/**
 * 优惠套餐
 */
public class Meal {

    private int mealId;
    /**
     * vipTime is an int while mealValidTime is a String; the two fields are unrelated here and
     * neither is parsed.
     */
    private int vipTime;
    private String vipDes;
    private String mealValidTime;
    /**
     * price is a binary float, so a decimal amount such as 19.9 is held only approximately and
     * must be rounded when shown.
     */
    private float price;

    public int getMealId() {
        return mealId;
    }

    public void setMealId(int mealId) {
        this.mealId = mealId;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipDes() {
        return vipDes;
    }

    public void setVipDes(String vipDes) {
        this.vipDes = vipDes;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
    public String getMealValidTime() {
        return mealValidTime;
    }

    public void setMealValidTime(String mealValidTime) {
        this.mealValidTime = mealValidTime;
    }
}
