/*
 * Holds three shipping-fee conditions, each with an int on/off flag and one or two string values,
 * and is Serializable so it can be passed whole. The values stay strings that default to "0", and
 * nothing here parses or validates them.
 */
package cn.britenor.android.jyq.businessModel.mys.object;

import java.io.Serializable;

public class Postage implements Serializable {
    /**
     * Flags are ints defaulting to 0, and the code that reads them decides which value means on;
     * the fields are package-private, so classes in this package can reach them directly.
     */
    int isCondition1On;
    String condition1 = "0";
    int isCondition2On;
    String condition2 = "0";
    int isCondition3On;
    /**
     * Condition 3 has two parts, a price and a count, where the other two conditions have one
     * value each.
     */
    String condition3Price = "0";
    String condition3Count = "0";

    public int getIsCondition1On() {
        return isCondition1On;
    }

    public void setIsCondition1On(int isCondition1On) {
        this.isCondition1On = isCondition1On;
    }

    public String getCondition1() {
        return condition1;
    }

    public void setCondition1(String condition1) {
        this.condition1 = condition1;
    }

    public int getIsCondition2On() {
        return isCondition2On;
    }

    public void setIsCondition2On(int isCondition2On) {
        this.isCondition2On = isCondition2On;
    }

    public String getCondition2() {
        return condition2;
    }

    public void setCondition2(String condition2) {
        this.condition2 = condition2;
    }

    public int getIsCondition3On() {
        return isCondition3On;
    }

    public void setIsCondition3On(int isCondition3On) {
        this.isCondition3On = isCondition3On;
    }

    public String getCondition3Price() {
        return condition3Price;
    }

    public void setCondition3Price(String condition3Price) {
        this.condition3Price = condition3Price;
    }

    public String getCondition3Count() {
        return condition3Count;
    }

    public void setCondition3Count(String condition3Count) {
        this.condition3Count = condition3Count;
    }
}
