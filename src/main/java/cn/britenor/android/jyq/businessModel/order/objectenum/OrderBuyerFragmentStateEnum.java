/*
 * Lists the tabs of the buyer's order screen. Each constant pairs a status code and a Chinese
 * label with one OrderFragment, which is built from that code when the enum is first loaded.
 * getList returns the tabs in declaration order, and createOrderState maps a status code back to
 * its tab.
 */
package cn.britenor.android.jyq.businessModel.order.objectenum;

import cn.britenor.android.jyq.businessModel.order.fragment.OrderFragment;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 买家订单状态枚举（我的订单fragment）
 */

public enum OrderBuyerFragmentStateEnum implements Serializable {
    ALL(0, "全部"),
    WAITING_PAYMENT(1, "待付款"),
    WAITING_SHIPPED(2, "待发货"),
    WAITING_RECEIPT(4, "待收货"),
    FINISHED(5, "待评价");

    private int index;
    private String name;
    private OrderFragment fragment;

    OrderBuyerFragmentStateEnum(int index, String name) {
        this.index = index;
        this.name = name;
        // Runs once per constant during enum class initialization, so each tab keeps a single
        // fragment instance until setFragment replaces it.
        fragment = OrderFragment.getFragmentBuyer(index);
    }

    public static List<OrderBuyerFragmentStateEnum> getList() {

        return Arrays.asList(OrderBuyerFragmentStateEnum.values());
    }

    public static OrderBuyerFragmentStateEnum createOrderState(int index) {
        for (OrderBuyerFragmentStateEnum item : OrderBuyerFragmentStateEnum.values()) {
            if (item.getIndex() == index)
                return item;
        }

        // Codes without a constant fall back to ALL. Because 3 is skipped, createOrderState(3)
        // returns ALL, as does any negative code.
        return OrderBuyerFragmentStateEnum.ALL;
    }

    public OrderFragment getFragment() {
        return fragment;
    }

    public void setFragment(OrderFragment fragment) {
        this.fragment = fragment;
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
}
