package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 未读消息数（代码未读取其字段）
 */
public class UnReadMsgCount implements Serializable {

}
