package cn.britenor.android.jyq.businessModel.message.object;

/**
 * Int constants naming message and notification type codes. The class has no state or methods,
 * only values to compare against.
 */
public class MessageType {
    /**
     * Codes 1 through 8 are consecutive. The community codes start at 64 and have gaps (64 to 66,
     * then 72, 75 and 76).
     */
    public final static int sysMsg = 1;
    public final static int commentMsg = 2;
    public final static int praiseMsg = 3;
    public final static int collectMsg = 4;
    public final static int fansMsg = 5;
    public final static int aitiMsg = 6;
    public final static int addcommunityMsg =7;//加入社区：推送一级类型消息
    public final static int communityMsg =8;//社区：推送一级类型消息
    public final static int community_pass =64;//社区审核通过
    public final static int community_apply_fail1 =65;//入群申请被拒
    public final static int community_apply_fail2 =66;//入群申请被拒
    public final static int community_pay =72;//社区缴费
    public final static int community_new_gonggao =75;//最新公告
    public final static int community_new_xuzhi =76;//最新须知

}
