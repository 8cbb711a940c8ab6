/*
 * Names the goods state sent when a return starts, with codes 1 and 2.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.objectnum;

/**
 * 发起退货：货物状态 1未收货 2已收货
 */
public enum SendRufundGoodsState {
    NO_GOODS(1, "未收货"),
    YES_GOODS(2, "已收货");

    SendRufundGoodsState(int index, String name) {
        this.index = index;
        this.name = name;
    }

    private int index;
    private String name;

    /**
     * 货物状态 1未收货 2已收货
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the display label, while Enum.name() still gives the constant name, such as
     * NO_GOODS.
     */
    public String getName() {
        return name;
    }
}
