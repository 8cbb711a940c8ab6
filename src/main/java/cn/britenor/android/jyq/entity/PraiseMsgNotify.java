package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 点赞消息（代码未读取其字段）
 */
public class PraiseMsgNotify implements Serializable {

}
