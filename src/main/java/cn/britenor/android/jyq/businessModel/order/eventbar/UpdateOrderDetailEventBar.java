package cn.britenor.android.jyq.businessModel.order.eventbar;

/**
 * 订单详情EventBar，更新order部分一些信息
 */
public class UpdateOrderDetailEventBar {
}
