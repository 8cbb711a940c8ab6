/*
 * Read-only log entry with getters only, Serializable so it can be written with Java serialisation
 * together with the objects it holds.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.User;

/**
 * 社群记录里的一条内容记录：操作人 user、角色、说明 remark、时间和相关动态 target。
 */
public class CommunityContent implements Serializable {

    private User user;
    private int roleId;
    private String remark;
    private long createTime;
    /**
     * Written along with this object, so Dynamic must be Serializable, or writing a
     * CommunityContent whose target is non-null fails.
     */
    private Dynamic target;

    public User getUser() {
        return user;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Dynamic getTarget() {
        return target;
    }
}
