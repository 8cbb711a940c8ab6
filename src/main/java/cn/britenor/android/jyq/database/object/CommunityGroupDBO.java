/*
 * DBFlow model for one locally cached group of a community. BaseModel supplies update and the
 * other persistence calls on each instance.
 */
package cn.britenor.android.jyq.database.object;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 社群成员分组的本地缓存（表 CommunityGroupDBO，主键 id，见 CommunityGroupDBO_Table）
 */
public class CommunityGroupDBO extends BaseModel {

    // 分组id
    private long id;

    // 所属社群id
    private int communityId;

    // 创建者用户id
    private int creatorUserId;

    // 分组名称
    private String name;

    // 组内成员数
    private int memberCount;

    /**
     * Group ids are long here, while the DAO methods take an int groupId and cast it to long
     * before querying.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(int creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing only this row leaves members' groupName stale;
     * CommunityGroupDbOperation.updateGroupName sets both.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
