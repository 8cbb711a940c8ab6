/*
 * Membership states as int codes 0 to 7 with labels, turned back into constants from stored or
 * received codes by createOrderState.
 */
package cn.britenor.android.jyq.businessModel.community.objectenum;

import java.io.Serializable;

public enum JoinStateEnum implements Serializable{
    NONE(0, "未加入"),
    JOINED(1, "已加入"),
    EXAM(2, "审核中"),
    REFUSE(3, "已拒绝"),
    EXPIRED(4, "失效"),
    QUIT(5, "主动退出"),
    BLACK(6, "黑名单"),
    REMOVE(7, "移除");

    private int index;
    private String name;

    JoinStateEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Unknown codes return NONE, which is also code 0, so an unrecognised state reads the same as
     * the code 0 state.
     */
    public static JoinStateEnum createOrderState(int index) {
        for (JoinStateEnum val : values()) {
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
