package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 商品详情（代码未读取其字段）
 */
public class CommodityDetail implements Serializable {

}
