/*
 * Member roles as int codes 0 to 3 with labels, and createOrderState maps a code back to its role.
 */
package cn.britenor.android.jyq.businessModel.community.objectenum;

import java.io.Serializable;

public enum RoleTypeEnum implements Serializable {
    NONE(0, "未知"),
    NORMAL(1, "普通成员"),
    ADMIN(2, "管理员"),
    PRESIDENT(3, "社长");

    private int index;
    private String name;

    RoleTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Codes outside 0 to 3 return NONE, so a bad role code never yields ADMIN or PRESIDENT.
     */
    public static RoleTypeEnum createOrderState(int index) {
        for (RoleTypeEnum val : values()) {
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
