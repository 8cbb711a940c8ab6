package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 关注消息（代码未读取其字段）
 */
public class AttentionMsgNotify implements Serializable {

}
