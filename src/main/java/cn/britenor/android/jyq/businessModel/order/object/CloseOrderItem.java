/*
 * Holds one reason for closing an order, as an id and its title, with getters only.
 */
package cn.britenor.android.jyq.businessModel.order.object;

/**
 * 关闭订单原因
 */
public class CloseOrderItem {

    private int id;
    private String title;//原因

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
