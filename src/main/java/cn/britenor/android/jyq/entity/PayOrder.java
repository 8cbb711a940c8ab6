package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 支付订单（代码未读取其字段）
 */
public class PayOrder implements Serializable {

}
