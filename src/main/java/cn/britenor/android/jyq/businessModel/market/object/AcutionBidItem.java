/*
 * Read-only record of one auction bid: the bidder, the amount as a double, and a time given as
 * display text rather than a timestamp.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import cn.britenor.android.jyq.businessModel.message.object.UserInfo;

/**
 * 拍卖出价记录
 */
public class AcutionBidItem {

    private UserInfo user;//出价人
    private double amount;//出价金额
    private String timeDesc;//出价时间描述

    public UserInfo getUser() {
        return user;
    }

    public double getAmount() {
        return amount;
    }

    public String getTimeDesc() {
        return timeDesc;
    }
}
