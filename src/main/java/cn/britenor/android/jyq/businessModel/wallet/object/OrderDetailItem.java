/*
 * One label and value pair of an order detail, both read-only Strings.
 */
package cn.britenor.android.jyq.businessModel.wallet.object;

/**
 * 账单详情中的一行
 */
public class OrderDetailItem {

    private String itemKey;//名称
    private String itemValue;//值

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }
}
