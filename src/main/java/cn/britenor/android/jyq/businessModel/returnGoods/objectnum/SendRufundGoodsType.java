/*
 * Type codes for starting a refund, numbered 1 to 3, each with a label. It turns a code back into
 * a constant and provides the label list offered when choosing a type.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.objectnum;

/**
 * 发起退货：退货类型 1未发货仅退款 2仅退款 3退货退款
 */
public enum SendRufundGoodsType {
    ONLY_REFUND(1, "未发货仅退款"),
    RETURN_MONEY(2, "仅退款"),
    REFUND_MONEY_GOODS(3, "退货退款");

    SendRufundGoodsType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Scans values() for the code. For example, 2 returns RETURN_MONEY. Codes outside 1 to 3 fall
     * back to ONLY_REFUND.
     */
    public static SendRufundGoodsType createRufundGoodsType(int index) {
        SendRufundGoodsType[] shopStatesNums = SendRufundGoodsType.values();
        for (SendRufundGoodsType item : shopStatesNums) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        return ONLY_REFUND;
    }



    private int index;
    private String name;

    /**
     * 退货类型 1未发货仅退款 2仅退款 3退货退款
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
     * "未发货仅退款", "仅退款", "退货退款"
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new two-element array each call and leaves out ONLY_REFUND. Position 0 holds
     * RETURN_MONEY's label (code 2) and position 1 holds REFUND_MONEY_GOODS's label (code 3), so a
     * position maps to code position + 2.
     */
    public static String[] getNames() {
        String[] str = {RETURN_MONEY.getName(), REFUND_MONEY_GOODS.getName()};
        return str;
    }
}
