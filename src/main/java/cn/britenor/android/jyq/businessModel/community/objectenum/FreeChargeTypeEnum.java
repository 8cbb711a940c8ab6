/*
 * Int codes 0 to 3 with labels for the free charge choices, decoded by createOrderState.
 */
package cn.britenor.android.jyq.businessModel.community.objectenum;

import java.io.Serializable;

public enum FreeChargeTypeEnum implements Serializable {
    NONE(0, "未知"),
    CONTINUE(1, "继续免费"),
    NOW(2, "按现价收费"),
    SPE(3, "按特价收费");

    private int index;
    private String name;

    FreeChargeTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Scans values() for the code, and an unmatched one, such as 7, returns NONE instead of null,
     * so callers need no null check.
     */
    public static FreeChargeTypeEnum createOrderState(int index) {
        for (FreeChargeTypeEnum val : values()) {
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
