package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CollectionMsgNotify;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 消息通知 藏品被收藏
 */
public class CollectionMsgNotifyResponse extends BaseResponse<CollectionMsgNotify> {
}
