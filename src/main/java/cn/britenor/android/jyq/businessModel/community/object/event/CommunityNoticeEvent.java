/*
 * Pairs a notice with an int type, expected to be one of the NOTICE_ codes below, so receivers
 * know which notice action applies.
 */
package cn.britenor.android.jyq.businessModel.community.object.event;

import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;

//用于公告等处理界面的事件
public class CommunityNoticeEvent {
    public static final int NOTICE_DETAIL = 1;
    public static final int NOTICE_ADD_GONGGAO = 2;
    public static final int NOTICE_ADD_XUZHI = 3;
    public static final int NOTICE_DELETE_GONGGAO = 4;
    public static final int NOTICE_DELETE_XUZHI = 5;

    /**
     * Nothing checks this against the constants above, so any int can be set.
     */
    public int type;
    public CommunityNotice notice;
}
