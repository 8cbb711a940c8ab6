/*
 * Read-only view of one user's membership in a community, covering group, role, join state, remark
 * and flags. The join state is the only field with a setter, so it is the one value a caller can
 * change in place.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;

/**
 * 用户与社群的关系：所属社群 cid、分组、角色（RoleTypeEnum）、加入状态（JoinStateEnum）、
 * 备注、置顶和发布商品权限。
 */
public class CommunityRelation implements Serializable {

    private int id;
    private int cid;//社群id
    private int groupId;
    private String groupName;
    private String groupRemark;//群名片
    private int roleId;//角色 RoleTypeEnum
    private String roleName;
    private int state;//加入状态 JoinStateEnum
    private String remark;//备注
    /**
     * Pinyin text as received; nothing here derives it from the remark or from any name.
     */
    private String pinyin;
    private int isTop;//1置顶
    private int goodsReleaseRight;//发布商品权限

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupRemark() {
        return groupRemark;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes only this local copy; nothing here sends the new state anywhere.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getGoodsReleaseRight() {
        return goodsReleaseRight;
    }
}
