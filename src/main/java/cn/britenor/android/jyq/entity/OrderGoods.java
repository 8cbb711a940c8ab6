package cn.britenor.android.jyq.entity;

/**
 * 订单的商品状态信息
 */
public class OrderGoods {
}
