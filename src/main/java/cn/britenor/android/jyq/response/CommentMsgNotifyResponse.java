package cn.britenor.android.jyq.response;

import cn.britenor.android.jyq.entity.CommentMsgNotify;
import cn.britenor.android.jyq.response.base.BaseResponse;

/**
 * 消息通知 藏品被评论
 */
public class CommentMsgNotifyResponse extends BaseResponse<CommentMsgNotify> {
}
