/*
 * Int-coded charge choices with labels, and createOrderState decodes a stored code back into a
 * constant.
 */
package cn.britenor.android.jyq.businessModel.community.objectenum;

import java.io.Serializable;

public enum ChargeTypeEnum implements Serializable {
    NONE(0, "未知"),
    FOLLOWUP(1, "继续免费"),
    SPE(2, "多少天后收费");

    private int index;
    private String name;

    ChargeTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Unmatched codes fall back to NONE, the same constant that code 0 maps to, so the result
     * alone doesn't tell 0 from an unknown code.
     */
    public static ChargeTypeEnum createOrderState(int index) {
        for (ChargeTypeEnum val : values()) {
            if (val.getIndex() == index) {
                return val;
            }
        }
        return NONE;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
