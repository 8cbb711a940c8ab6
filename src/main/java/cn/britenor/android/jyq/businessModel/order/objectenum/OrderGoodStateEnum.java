/*
 * Maps the integer item status codes 0 to 10 to constants with Chinese labels. createOrderState
 * scans values() in order and returns the first constant whose index matches.
 */
package cn.britenor.android.jyq.businessModel.order.objectenum;

/**
 * 订单商品情况
 */

public enum OrderGoodStateEnum {
    NONE(0, "未知"),
    WAITING_PAYMENT(1, "待付款"),
    WAITING_SHIPPED(2, "待发货"),
    WAITING_SHIPPED_REFUND(3, "待发货退款中"),
    FINISHED_SHIPPED_REFUND(4, "待发货已退款"),
    WAITING_RECEIPT(5, "待收货"),
    WAITING_RECEIPT_REFUND(6, "待收货退款中"),
    FINISHED_RECEIPT_REFUND(7, "待收货已退款"),
    FINISHED(8, "已完成"),
    CLOSED(9, "已关闭"),
    FINISHED_RECEIPT_ONLY_REFUND(10, "已收货仅退款");

    private int index;
    private String name;

    OrderGoodStateEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * The scan compares against the current index field, so a value changed through setIndex
     * changes which constant a code resolves to.
     */
    public static OrderGoodStateEnum createOrderState(int index) {
        for (OrderGoodStateEnum item : OrderGoodStateEnum.values()) {
            if (item.getIndex() == index)
                return item;
        }

        // Reached for any code outside 0 to 10, for example 11 or -1, so those codes give the same
        // result as code 0.
        return OrderGoodStateEnum.NONE;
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
