/*
 * Two empty marker classes whose types alone say whether the buyer's or the seller's refund list
 * needs refreshing.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.eventbar;

/**
 * 退货列表刷新事件
 */
public class ReturnGoodsListEvent {
    /**
     * 更新买家的退货列表
     */
    public static class UpdateListByBuyer {
    }

    /**
     * 更新卖家的售后管理列表
     */
    public static class UpdateListBySeller {
    }

    private ReturnGoodsListEvent() {

    }
}
