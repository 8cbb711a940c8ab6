package cn.britenor.android.jyq.businessModel.market.object;

/**
 * 出价结果：key 为结果类型（1 提示，2 需缴保证金，3 信息对话框），value 为提示文字
 */
public class BidObject {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
