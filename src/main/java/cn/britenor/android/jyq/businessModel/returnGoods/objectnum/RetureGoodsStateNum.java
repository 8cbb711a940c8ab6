/*
 * Maps the numeric refund states 1 to 7 to constants, each with a Chinese label, and turns a raw
 * code back into a constant.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.objectnum;

public enum RetureGoodsStateNum {
    DEALING(1, "卖家处理中"),
    REFUSE(2, "卖家拒绝退款"),
    AGREE_REFUND(3, "卖家同意退货"),
    WAITING_RECEIPT(4, "等待卖家确认收货"),
    SUCCESS(5, "退款成功"),
    CLOSED(6, "退款关闭"),
    /**
     * Code 7 is the only state with no matching constant in RefundDetails.
     */
    SERVICE_DEALING(7, "平台客服处理中");

    RetureGoodsStateNum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Scans values() in declaration order. For example, 4 returns WAITING_RECEIPT. Any unmatched
     * code, such as 0 or 9, also returns DEALING, so it looks the same as a real 1.
     */
    public static RetureGoodsStateNum createRetureGoodsState(int index) {
        RetureGoodsStateNum[] shopStatesNums = RetureGoodsStateNum.values();
        for (RetureGoodsStateNum item : shopStatesNums) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        return DEALING;
    }


    private int index;
    private String name;

    /**
     * 1:卖家处理中 2卖家拒绝退款 3卖家同意退货 4等待卖家确认收货 5退款成功 6退款关闭 7平台客服处理中
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public String getName() {
        return name;
    }

    /**
     * 卖家处理中 卖家拒绝退款 卖家同意退货 等待卖家确认收货 退款成功 退款关闭 平台客服处理中
     */
    public void setName(String name) {
        this.name = name;
    }

}
