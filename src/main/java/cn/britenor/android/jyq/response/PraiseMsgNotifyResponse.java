package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.PraiseMsgNotify;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 消息通知 藏品被点赞
 */
public class PraiseMsgNotifyResponse extends BaseResponse<PraiseMsgNotify> {
}
