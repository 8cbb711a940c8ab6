package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 我的商品数量（代码未读取其字段）
 */
public class CommodityCount implements Serializable {

}
