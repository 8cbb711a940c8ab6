/*
 * Int codes 0 to 4 with labels for the ways a community can be joined, decoded by
 * createOrderState.
 */
package cn.britenor.android.jyq.businessModel.community.objectenum;

import java.io.Serializable;

public enum CommunityEntryEnum implements Serializable {
    NONE(0, "未知"),
    EVERYBODY(1, "任何人可加入"),
    EXAM(2, "审核加入"),
    QUESTION(3, "回答问题"),
    PAYMENT(4, "付费");

    private int index;
    private String name;

    CommunityEntryEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Code 0 still finds NONE, but any unknown code, such as 5 or -1, falls back to EXAM, unlike
     * the sibling enums that return NONE.
     */
    public static CommunityEntryEnum createOrderState(int index) {
        for (CommunityEntryEnum val : values()) {
            if (val.getIndex() == index) {
                return val;
            }
        }
        return EXAM;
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
