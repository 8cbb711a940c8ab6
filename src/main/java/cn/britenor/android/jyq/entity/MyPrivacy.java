package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 我的隐私设置（代码未读取其字段）
 */
public class MyPrivacy implements Serializable {

}
