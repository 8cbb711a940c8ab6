/*
 * Declares one call that creates an order for an amount and payment type, answered through the
 * handler.
 */
package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

public interface IPayModel {

   //根据金额和支付方式得到生成的订单号
    void getOrderId(Context mContext,String money,int payType,HttpResponHandler handler);
}
