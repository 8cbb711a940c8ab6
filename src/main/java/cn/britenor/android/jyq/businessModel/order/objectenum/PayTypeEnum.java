/*
 * Maps payment type codes 0 to 3 to Chinese labels, with createPayType scanning values() for a
 * matching code.
 */
package cn.britenor.android.jyq.businessModel.order.objectenum;

/**
 * 支付方式
 */

public enum PayTypeEnum {
    NONE(0, "未知"),
    WX(1, "微信"),
    Alipay(2, "支付宝"),
    lecang_pay(3,"钱包余额");

    private int index;
    private String name;

    PayTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public static PayTypeEnum createPayType(int index) {
        for (PayTypeEnum item : PayTypeEnum.values()) {
            if (item.getIndex() == index)
                return item;
        }

        // Any other code, for example 7 or a negative one, resolves to NONE, the same as code 0.
        return PayTypeEnum.NONE;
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
