/*
 * Flattens community members, each made of a user part and a relation part, into database row
 * objects for the member table. Each member is read field by field into locals that start with
 * defaults, then copied onto a new row. Its block-type array is stored as one comma-joined string.
 * Rows are appended to a list the caller supplies.
 */
package cn.britenor.android.jyq.businessModel.community.utils;

import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import java.util.List;

//社区成员转换为数据库表数据
public class CommunityMemberConverter {
    /**
     * Appends to result without clearing it, so calling twice with the same result list doubles
     * the rows; a null list adds nothing, and null entries are skipped.
     */
    public static void convertToDbo(List<CommunityMember> list, List<CommunityMemberDBO> result) {
        if (null == list) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommunityMember member = list.get(i);
            if (null == member) {
                continue;
            }
            try {
                CommunityMemberDBO dbo = new CommunityMemberDBO();
                CommunityRelation rel = member.getRel();
                UserInfoSimple user = member.getUser();
                // These defaults stay when user or rel is null: numbers 0 and strings empty. The
                // pinyin fields are always empty and selected is always true for every row.
                int id = 0;
                int userId = 0;
                String userName = "";
                int communityId = 0;
                int roleId = 0;
                String roleName = "";
                String pinyin = "";
                String pinyinFirstLetter = "";
                String groupName = "";
                int groupId = 0;
                String groupRemark = "";
                String profilePhoto = "";
                boolean selected = true;
                String remark = "";

                if (null != user) {
                    userName = user.getNickname();
                    profilePhoto = user.getHead();
                    // Both the row id and userId take the user's id, so a member without a user
                    // gets 0 for both.
                    id = user.getId();
                    userId = id;
                }
                if (null != rel) {
                    communityId = rel.getCid();
                    groupId = rel.getGroupId();
                    groupName = rel.getGroupName();
                    groupRemark = rel.getGroupRemark();
                    roleId = rel.getRoleId();
                    roleName = rel.getRoleName();
                    remark = rel.getRemark();
                }
                dbo.setId(id);
                dbo.setCommunityId(communityId);
                dbo.setSelected(selected);
                dbo.setGroupId(groupId);
                dbo.setGroupName(groupName);
                dbo.setGroupRemark(groupRemark);
                dbo.setUserId(userId);
                dbo.setUserName(userName);
                dbo.setPinyin(pinyin);
                dbo.setPinyinFirstLetter(pinyinFirstLetter);
                dbo.setProfilePhoto(profilePhoto);
                dbo.setRemark(remark);
                dbo.setRoleId(roleId);
                dbo.setRoleName(roleName);
                //BlockType 以逗号分隔保存
                int[] blockTypeList = member.getBlackTypeList();
                StringBuilder sb = new StringBuilder();
                int blockTypeSize = 0;
                if (blockTypeList == null) {
                    blockTypeSize = 0;
                } else {
                    blockTypeSize = blockTypeList.length;
                }
                for (int j = 0; j < blockTypeSize; j++) {
                    sb.append(blockTypeList[j]);
                    if (j < blockTypeSize-1) {
                        sb.append(",");
                    }
                }
                dbo.setBlockTypes(sb.toString());
                // Reached only after every setter succeeds; an exception anywhere in one member
                // drops just that member, and the loop goes on.
                result.add(dbo);
            } catch (Exception pe) {

            }
        }
    }
}
