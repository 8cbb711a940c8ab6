package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 用户商品数量（代码未读取其字段）
 */
public class UserCommodityCount implements Serializable {

}
