package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 系统消息（代码未读取其字段）
 */
public class SystemMsgNotify implements Serializable {

}
