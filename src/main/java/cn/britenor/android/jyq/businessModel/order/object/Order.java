package cn.britenor.android.jyq.businessModel.order.object;

import cn.britenor.android.jyq.response.base.BasePageListModel;

/**
 * 订单分页列表；分页字段和 data 来自 BasePageListModel。
 */
public class Order extends BasePageListModel<OrderItem> {
}
