package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 收藏消息（代码未读取其字段）
 */
public class CollectionMsgNotify implements Serializable {

}
