/*
 * Holds one selectable refund option as an int key and its display text, with getters only.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.object;

/**
 * 退款可选信息（原因等）：key 为 id，value 为显示文字
 */
public class SelectRefundInfo {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
