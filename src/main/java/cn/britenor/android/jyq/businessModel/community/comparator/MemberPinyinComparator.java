/*
 * Orders CommunityMemberDBO records. If either member has role id 2 or 3, different ids put the
 * higher id first and equal ids fall back to pinyin. Otherwise members sort by uppercase pinyin,
 * reversed when either first letter is "#".
 */
package cn.britenor.android.jyq.businessModel.community.comparator;

import android.util.Log;

import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import java.util.Comparator;

public class MemberPinyinComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareMembers((CommunityMemberDBO) lhs, (CommunityMemberDBO) rhs);
    }

    public int compareMembers(CommunityMemberDBO o1, CommunityMemberDBO o2) {
        //社长和管理员排在前面
        int flag;
        // Writes a verbose log line on every comparison, so a sort emits one entry per compare
        // call.
        Log.v("tag", "oo11");

        if (o1.getRoleId() != 3
                && o1.getRoleId() != 2
                && o2.getRoleId() != 3
                && o2.getRoleId() != 2) {
            if (o1.getPinyinFirstLetter().equals("#") || o2.getPinyinFirstLetter().equals("#")) {
                //汉字排在后面
                int value = o2.getPinyin().toUpperCase().compareTo(o1.getPinyin().toUpperCase());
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
            if (o1.getRoleId() == o2.getRoleId()) {
                int value = o1.getPinyin().toUpperCase().compareTo(o2.getPinyin().toUpperCase());
                if (value == 0) {
                    flag = 0;
                } else {
                    flag = value < 1 ? -1 : 1;
                }
            } else {
                // Example: role ids 3 and 2 give -1, so the member with role 3 goes first.
                flag = o1.getRoleId() < o2.getRoleId() ? 1 : -1;
            }
        }


        return flag;
    }
}
