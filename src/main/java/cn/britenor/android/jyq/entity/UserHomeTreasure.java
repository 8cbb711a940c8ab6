package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 用户主页 宝贝（代码未读取其字段）
 */
public class UserHomeTreasure implements Serializable {

}
