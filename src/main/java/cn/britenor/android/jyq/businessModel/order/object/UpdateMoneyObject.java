/*
 * Carries one order item's id and its new unit price for a price change, with setters only.
 */
package cn.britenor.android.jyq.businessModel.order.object;

/**
 * 改价：单个订单项的新单价
 */
public class UpdateMoneyObject {

    private int itemId;//订单项id
    private double unitPrice;//单价

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
