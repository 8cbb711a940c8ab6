/*
 * Maps refund type codes 1 to 3 to constants, each with a Chinese label: refund before shipping,
 * refund after shipping, and return with refund. It also turns a raw code back into a constant.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.objectnum;

public enum RetureGoodsTypeNum {
    ONLY_REFUND (1, "未发货仅退款"),
    SEND_ONLY_REFUND (2, "已发货仅退款"),
    RETURN_REFUND (3, "退货退款");
    RetureGoodsTypeNum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Linear scan over values(). For example, 3 returns RETURN_REFUND, while any unknown code such
     * as 0 falls back to ONLY_REFUND, the same as a real 1.
     */
    public static RetureGoodsTypeNum createRetureGoodsType(int index) {
        RetureGoodsTypeNum[] shopStatesNums = RetureGoodsTypeNum.values();
        for (RetureGoodsTypeNum item : shopStatesNums) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        return ONLY_REFUND;
    }



    private int index;
    private String name;

    /**
     * 退货类型 1未发货仅退款 2已发货仅退款 3退货退款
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
     * "未发货仅退款", "已发货仅退款", "退货退款"
     */
    public void setName(String name) {
        this.name = name;
    }

}
