/*
 * Orders CommunityMember objects by the role id and pinyin in their CommunityRelation, using the
 * same rules as the pinyin comparator. A null relation counts as role 0 with empty pinyin.
 */
package cn.britenor.android.jyq.businessModel.community.comparator;

import android.text.TextUtils;

import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;

import java.util.Comparator;

public class MemberRelationComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareMembers((CommunityMember) lhs, (CommunityMember) rhs);
    }

    public int compareMembers(CommunityMember o1, CommunityMember o2) {
        CommunityRelation rel1 = o1.getRel();
        CommunityRelation rel2 = o2.getRel();
        // These values are kept when a relation is null; an empty first letter does not count as
        // "#".
        String firstLetter1 = "";
        String firstLetter2 = "";
        String pinyin1 = "";
        String pinyin2 = "";
        int roleId1 = 0;
        int roleId2 = 0;
        int flag = 1;

        if (rel1 != null) {
            roleId1 = rel1.getRoleId();
            pinyin1 = rel1.getPinyin();
            // TextUtils.isEmpty is also true for null, so a null pinyin becomes "" before any
            // compareTo call.
            if (TextUtils.isEmpty(pinyin1)) {
                pinyin1 = "";
                firstLetter1 = "#";
            } else {
                firstLetter1 = pinyin1.substring(0, 1).toUpperCase();
            }
        }

        if (rel2 != null) {
            roleId2 = rel2.getRoleId();
            pinyin2 = rel2.getPinyin();
            if (TextUtils.isEmpty(pinyin2)) {
                pinyin2 = "";
                firstLetter2 = "#";
            } else {
                firstLetter2 = pinyin2.substring(0, 1).toUpperCase();
            }
        }
        if (roleId1 != 3
                && roleId1 != 2
                && roleId2 != 3
                && roleId2 != 2) {
            if (firstLetter1.equals("#") || firstLetter2.equals("#")) {
                //汉字排在后面
                int value = pinyin2.toUpperCase().compareTo(pinyin1.toUpperCase());
                if (value == 0) {
                    flag = 0;
                } else {
                    flag = value < 1 ? -1 : 1;
                }
            } else {
                // Example: a null relation (pinyin "") against "li" gives -2 here, so the member
                // with no relation sorts first.
                int value = pinyin1.toUpperCase().compareTo(pinyin2.toUpperCase());
                if (value == 0) {
                    flag = 0;
                } else {
                    flag = value < 1 ? -1 : 1;
                }
            }
        } else {
            //社长和管理员排在前面
            if (roleId1 == roleId2) {
                int value = pinyin1.toUpperCase().compareTo(pinyin2.toUpperCase());
                if (value == 0) {
                    flag = 0;
                } else {
                    flag = value < 1 ? -1 : 1;
                }
            } else {
                // Example: role 0 against role 3 gives 1, so the member with role 3 goes first.
                flag = roleId1 < roleId2 ? 1 : -1;
            }
        }


        return flag;
    }
}
