/*
 * Read-only log entry linking an acting user and a target user through an operation code, with a
 * role id, community name, remark and time.
 */
package cn.britenor.android.jyq.businessModel.community.object;

import java.io.Serializable;
import cn.britenor.android.jyq.entity.User;

/**
 * 社群记录 / 申请记录里的一条人员记录：操作人 user 对 target 做了 operId 表示的操作。
 */
public class CommunityPerson implements Serializable {

    /**
     * Both users are written with this object, so User must be Serializable whenever either one is
     * non-null.
     */
    private User user;//操作人
    private User target;//被操作人
    private int roleId;
    private int operId;//操作类型
    private String communityName;
    private String remark;
    private long createTime;

    public User getUser() {
        return user;
    }

    public User getTarget() {
        return target;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getOperId() {
        return operId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreateTime() {
        return createTime;
    }
}
