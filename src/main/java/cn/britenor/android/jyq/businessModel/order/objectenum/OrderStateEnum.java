/*
 * Maps the order status codes 0 to 6 to a Chinese label and a mipmap icon resource id.
 * createOrderState scans values() for a matching index and falls back to NONE.
 */
package cn.britenor.android.jyq.businessModel.order.objectenum;

import cn.britenor.android.jyq.R;

/**
 * 订单状态枚举（订单详情固定状态）
 */

public enum OrderStateEnum {
    /**
     * NONE is the only constant without an R.mipmap icon, so getIconResId returns -1 for it and a
     * caller needs to test for that before loading the icon.
     */
    NONE(0, "未知", -1),
    WAITING_PAYMENT(1, "待付款", R.mipmap.icon_order_waiting_payment),
    WAITING_SHIPPED(2, "待发货", R.mipmap.icon_order_waiting_shipped),
    /**
     * Uses the same icon as WAITING_RECEIPT, so where only the icon is shown, the two states look
     * alike.
     */
    SEPARATELY_SHIPPED(3, "部分发货", R.mipmap.icon_order_waiting_receipt),
    WAITING_RECEIPT(4, "待收货", R.mipmap.icon_order_waiting_receipt),
    FINISHED(5, "已完成", R.mipmap.icon_order_finished),
    CLOSED(6, "已关闭", R.mipmap.icon_order_closed);

    private int index;
    private String name;
    private int iconResId;

    OrderStateEnum(int index, String name, int iconResId) {
        this.index = index;
        this.name = name;
        this.iconResId = iconResId;
    }

    public static OrderStateEnum createOrderState(int index) {
        for (OrderStateEnum item : OrderStateEnum.values()) {
            if (item.getIndex() == index)
                return item;
        }

        // Any code outside 0 to 6, such as 7, ends here and cannot be told apart from code 0.
        return OrderStateEnum.NONE;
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

    public int getIconResId() {
        return iconResId;
    }
}
