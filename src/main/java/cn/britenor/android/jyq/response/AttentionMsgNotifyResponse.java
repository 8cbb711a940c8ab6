package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.AttentionMsgNotify;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 消息通知 关注
 */
public class AttentionMsgNotifyResponse extends BaseResponse<AttentionMsgNotify> {
}
