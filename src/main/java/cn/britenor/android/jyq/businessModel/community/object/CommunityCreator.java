package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 社群列表里当前用户在该社群的身份（CommunitySimple.ctUser）。
 * roleId 取 RoleTypeEnum 的值，state 取 JoinStateEnum 的值。
 */
public class CommunityCreator implements Serializable {

    private int roleId;//角色 RoleTypeEnum
    private int state;//加入状态 JoinStateEnum

    public int getRoleId() {
        return roleId;
    }

    public int getState() {
        return state;
    }
}
