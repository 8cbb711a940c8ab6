package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 评论消息（代码未读取其字段）
 */
public class CommentMsgNotify implements Serializable {

}
