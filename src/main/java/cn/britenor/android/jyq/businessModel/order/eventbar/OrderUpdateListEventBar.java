/*
 * Two small event payloads for refreshing order lists: Seller carries a seller-side list state and
 * Buyer carries a buyer-side list state. Each value is set only in its constructor and read back
 * through a getter.
 */
package cn.britenor.android.jyq.businessModel.order.eventbar;

import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;

/**
 * eventBar 用于订单列表进行更新
 */
public class OrderUpdateListEventBar {


    /**
     * Holds the seller-side state that the receiver of this event reads; it has no setter, so the
     * value given to the constructor is the one delivered.
     */
    public static class Seller {

        private OrderSellerFragmentStateEnum sellerFragmentStateEnum;

        public Seller(OrderSellerFragmentStateEnum sellerFragmentStateEnum) {
            this.sellerFragmentStateEnum = sellerFragmentStateEnum;
        }

        public OrderSellerFragmentStateEnum getSellerFragmentStateEnum() {
            return sellerFragmentStateEnum;
        }
    }

    /**
     * The buyer-side counterpart of Seller, holding a buyer-side state enum in the same way.
     */
    public static class Buyer {

        private OrderBuyerFragmentStateEnum buyerFragmentStateEnum;

        public Buyer(OrderBuyerFragmentStateEnum buyerFragmentStateEnum) {
            this.buyerFragmentStateEnum = buyerFragmentStateEnum;
        }

        public OrderBuyerFragmentStateEnum getBuyerFragmentStateEnum() {
            return buyerFragmentStateEnum;
        }
    }

}
