/*
 * Plain data holder for a membership offer: a validity time string, a user type code and a list of
 * meal entries, each with a description, price, id and time. Every field is set and read through
 * plain accessors, with no validation or derived values.
 */
package cn.britenor.android.jyq.entity;

import java.util.List;

public class VipMeal {

    private String validTime;
    private int userType;

    /**
     * Stays null until setMealList is called; the list is stored and returned as the same
     * instance, so changes a caller makes to it are visible through this object.
     */
    private List<MealListEntity> mealList;

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setMealList(List<MealListEntity> mealList) {
        this.mealList = mealList;
    }

    public String getValidTime() {
        return validTime;
    }

    public int getUserType() {
        return userType;
    }

    public List<MealListEntity> getMealList() {
        return mealList;
    }

    /**
     * Static nested class, so entries hold no reference to an enclosing VipMeal and can be built
     * on their own.
     */
    public static class MealListEntity {
        private String vipDes;
        private int price;
        private int mealId;
        private int vipTime;

        public void setVipDes(String vipDes) {
            this.vipDes = vipDes;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setMealId(int mealId) {
            this.mealId = mealId;
        }

        public void setVipTime(int vipTime) {
            this.vipTime = vipTime;
        }

        public String getVipDes() {
            return vipDes;
        }

        public int getPrice() {
            return price;
        }

        public int getMealId() {
            return mealId;
        }

        public int getVipTime() {
            return vipTime;
        }
    }
}
