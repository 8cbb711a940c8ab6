/*
 * DBFlow model for one cached community member, holding display data, role, group and
 * list-selection state in one row. CommunityMemberDao reads these rows by communityId, groupId and
 * userId, and CommunityGroupDbOperation rewrites groupName when a group is renamed.
 */
package cn.britenor.android.jyq.database.object;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 社员的本地缓存（表 CommunityMemberDBO，主键 userId，见 CommunityMemberDBO_Table）
 */
public class CommunityMemberDBO extends BaseModel {

    // 写入时与userId相同
    private long id;

    /**
     * Together with communityId, this is how CommunityMemberDao.queryByIds and existCommunityGroup
     * find a single member.
     */
    private int userId;

    /**
     * Every member query in CommunityMemberDao filters on this column, so a row is only found
     * under the community it was written with.
     */
    private int communityId;

    // 昵称
    private String userName;

    // 头像
    private String profilePhoto;

    // 备注
    private String remark;

    // 角色id
    private int roleId;

    // 分组id，0表示未分组
    private int groupId;

    private String pinyin;

    // 拼音首字母，大写；没有拼音时为"#"
    private String pinyinFirstLetter;

    // 列表中是否选中
    private boolean isSelected;

    // 社员对象的json
    private String objectJsonString;

    /**
     * A copy of the group's name, not a join: updateGroupName sets it on every row whose groupId
     * matches, and any other code that renames a group must do the same.
     */
    private String groupName;

    private String groupRemark;

    /**
     * Stored as plain text beside roleId; setRoleId leaves it unchanged, so both need setting
     * together.
     */
    private String roleName;

    // 拉黑类型，以逗号分隔
    private String blockTypes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinFirstLetter() {
        return pinyinFirstLetter;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getObjectJsonString() {
        return objectJsonString;
    }

    public void setObjectJsonString(String objectJsonString) {
        this.objectJsonString = objectJsonString;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupRemark() {
        return groupRemark;
    }

    public void setGroupRemark(String groupRemark) {
        this.groupRemark = groupRemark;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the raw comma-separated text, which callers split themselves.
     */
    public String getBlockTypes() {
        return blockTypes;
    }

    public void setBlockTypes(String blockTypes) {
        this.blockTypes = blockTypes;
    }
}
