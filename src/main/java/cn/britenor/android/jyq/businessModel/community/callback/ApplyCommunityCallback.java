/*
 * Reports how an attempt to join or renew ended: joined, pending approval, or failed.
 */
package cn.britenor.android.jyq.businessModel.community.callback;

public interface ApplyCommunityCallback {

    //已加入
    void joined();

    //申请待确认
    void pending();

    //操作失败
    void failure();
}
