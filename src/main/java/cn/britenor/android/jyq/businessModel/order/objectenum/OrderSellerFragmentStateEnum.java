/*
 * Lists the tabs of the seller's order screen. Each constant holds a status code, a Chinese label
 * and an OrderFragment made by OrderFragment.getFragmentSeller from that code. getList returns the
 * tabs in declaration order, and createOrderState turns a code back into a tab.
 */
package cn.britenor.android.jyq.businessModel.order.objectenum;

import cn.britenor.android.jyq.businessModel.order.fragment.OrderFragment;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 卖家订单状态枚举（我的订单fragment）
 */

public enum OrderSellerFragmentStateEnum implements Serializable {
    All(0, "全部"),
    WAITING_PAYMENT(1, "待付款"),
    WAITING_SHIPPED(2, "待发货"),
    WAITING_RECEIPT(4, "待收货"),
    FINISHED(5, "待评价");

    private int index;
    private String name;
    private OrderFragment fragment;

    OrderSellerFragmentStateEnum(int index, String name) {
        this.index = index;
        this.name = name;
        // Called once per constant when the enum class loads, so every user of the constant shares
        // this one fragment until setFragment swaps it.
        fragment = OrderFragment.getFragmentSeller(index);
    }

    public static List<OrderSellerFragmentStateEnum> getList() {

        return Arrays.asList(OrderSellerFragmentStateEnum.values());
    }


    public static OrderSellerFragmentStateEnum createOrderState(int index) {
        for (OrderSellerFragmentStateEnum item : OrderSellerFragmentStateEnum.values()) {
            if (item.getIndex() == index)
                return item;
        }

        // Unmatched codes, including the skipped 3 and any negative value, resolve to All.
        return OrderSellerFragmentStateEnum.All;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OrderFragment getFragment() {
        return fragment;
    }

    /**
     * Enum constants are single shared instances, so the new fragment is seen by every caller of
     * getFragment on this constant.
     */
    public void setFragment(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
