/*
 * Picks the drawable for an order's state, in a buyer version and a seller version. getStatusIcon
 * walks an if-chain that compares getIndex values, returns a mipmap id, or returns 0 for a state
 * it does not list.
 */
package cn.britenor.android.jyq.businessModel.order;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderStateEnum;

/**
 * 订单状态对应图标引用
 *
 */

public class OrderStatusIcons {

    /**
     * States match by getIndex, so a constant sharing an index with a listed one gets that one's
     * icon. A null orderStateEnum throws. Example: isBuyer false with FINISHED gives
     * R.mipmap.sell_wancheng.
     */
    public static int getStatusIcon(boolean isBuyer,OrderStateEnum orderStateEnum){
        int aLong = R.mipmap.buy_daishouhuo;
        if (orderStateEnum.getIndex() == OrderStateEnum.WAITING_PAYMENT.getIndex()){
            //待付款
            aLong=isBuyer?R.mipmap.buy_daifukuan:R.mipmap.sell_daifukuan;
        }else if (orderStateEnum.getIndex() == OrderStateEnum.WAITING_SHIPPED.getIndex()) {
            //待发货
            aLong=isBuyer?R.mipmap.buy_daifahuo:R.mipmap.sell_daifahuo;
        }else if (orderStateEnum.getIndex() == OrderStateEnum.SEPARATELY_SHIPPED.getIndex()) {
            //分批发货
            aLong=isBuyer?R.mipmap.buy_daishouhuo:R.mipmap.sell_daishouhuo;
        }else if (orderStateEnum.getIndex() == OrderStateEnum.WAITING_RECEIPT.getIndex()) {
            //待收货
            aLong=isBuyer?R.mipmap.buy_daishouhuo:R.mipmap.sell_daishouhuo;
        }else if (orderStateEnum.getIndex() == OrderStateEnum.FINISHED.getIndex()) {
            //已完成
            aLong=isBuyer?R.mipmap.buy_wancheng:R.mipmap.sell_wancheng;
        }else if (orderStateEnum.getIndex() == OrderStateEnum.CLOSED.getIndex()) {
            //已关闭
            aLong=isBuyer?R.mipmap.buy_guanbi:R.mipmap.sell_guanbi;
        }else {
            //未知状态无图标
            aLong=0;
        }
        return aLong;
    }
}
