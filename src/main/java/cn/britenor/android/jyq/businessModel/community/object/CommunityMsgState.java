/*
 * Defines int codes for a message's state: sent, waiting to send, draft.
 */
package cn.britenor.android.jyq.businessModel.community.object;

public class CommunityMsgState {
    /**发送成功*/
    public static final int msg_sended=0x1;
    /**等待发送*/
    public static final int msg_wait_send=0x2;
    /**草稿*/
    public static final int msg_draft=0x3;
}
