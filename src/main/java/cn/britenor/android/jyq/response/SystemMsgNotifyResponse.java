package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.SystemMsgNotify;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 消息通知 系统消息
 */
public class SystemMsgNotifyResponse extends BaseResponse<SystemMsgNotify> {
}
