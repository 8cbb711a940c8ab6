/*
 * Sorts CommunityMemberDBO records. When either member holds the president or admin index from
 * RoleTypeEnum, the higher role id comes first. Otherwise members are ordered by uppercase pinyin,
 * and a "#" first letter sorts after the others.
 */
package cn.britenor.android.jyq.businessModel.community.comparator;

import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import java.util.Comparator;

public class MemberOrderComparator implements Comparator {
    private int adminRole = RoleTypeEnum.ADMIN.getIndex();
    private int presidentRole = RoleTypeEnum.PRESIDENT.getIndex();

    @Override
    public int compare(Object lhs, Object rhs) {
        // Arguments of any other type make the cast throw ClassCastException.
        return compareMembers((CommunityMemberDBO) lhs, (CommunityMemberDBO) rhs);
    }

    public int compareMembers(CommunityMemberDBO o1, CommunityMemberDBO o2) {
        int roleId1 = o1.getRoleId();
        int roleId2 = o2.getRoleId();
        String letter1 = o1.getPinyinFirstLetter();
        String letter2 = o2.getPinyinFirstLetter();
        int flag = 1;

        if (roleId1 != presidentRole && roleId1 != adminRole && roleId2 != presidentRole && roleId2 != adminRole) {
            if ("#".equals(letter1) || "#".equals(letter2)) {
                //汉字排在后面
                int value = (letter2 != null ? letter2.hashCode() : 0) - (letter1 != null ? letter1.hashCode() : 0);
                if (value == 0) {
                    flag = 0;
                } else {
                    flag = value < 1 ? -1 : 1;
                }
            } else {
                int value = o1.getPinyin().toUpperCase().compareTo(o2.getPinyin().toUpperCase());
                if (value == 0) {
                    flag = 0;
                } else {
                    flag = value < 1 ? -1 : 1;
                }
            }
        } else {
            //社长和管理员排在前面
            if (roleId1 == roleId2) {
                // Two members with the same role compare equal; pinyin is not consulted here.
                flag = 0;
            } else {
                flag = roleId1 < roleId2 ? 1 : -1;
            }
        }


        return flag;
    }
}
