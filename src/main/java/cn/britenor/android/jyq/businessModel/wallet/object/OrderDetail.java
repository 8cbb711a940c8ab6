/*
 * Read-only order detail behind a bill: a title, an amount kept as a String rather than a number,
 * an icon URL, and descList holding the OrderDetailItem rows.
 */
package cn.britenor.android.jyq.businessModel.wallet.object;

import java.util.List;

/**
 * 账单对应的订单详情
 */
public class OrderDetail {

    private String title;//标题
    private String amount;//金额
    private String iconUrl;//图标
    private List<OrderDetailItem> descList;//详情行

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<OrderDetailItem> getDescList() {
        return descList;
    }
}
