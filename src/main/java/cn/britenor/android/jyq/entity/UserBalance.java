package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 用户余额（代码未读取其字段）
 */
public class UserBalance implements Serializable {

}
