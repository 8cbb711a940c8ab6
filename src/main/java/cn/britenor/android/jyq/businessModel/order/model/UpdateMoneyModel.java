/*
 * Holds an order on the price change page, with the order data behind accessors and public totals
 * that the page computes. For goods worth 75.0 and an inputPostFee of 10.0,
 * totalMoneyContainsFreepost is 85.0. A price change of −5.0 then makes totalMoneyContainsAllSum
 * 80.0.
 */
package cn.britenor.android.jyq.businessModel.order.model;

import cn.britenor.android.jyq.businessModel.address.object.AddressItem;

import java.util.List;

/**
 * 改价页的订单。公开字段是页面计算的运费和合计。
 */
public class UpdateMoneyModel {

    /**
     * 输入的运费
     */
    public double inputPostFee;
    /**
     * 商品总价（原价）
     */
    public double totalMoney;
    /**
     * 商品总价 + 运费
     */
    public double totalMoneyContainsFreepost;
    /**
     * 商品总价 + 运费 + 改价差额，即改价后应付
     */
    public double totalMoneyContainsAllSum;

    private String orderNum;//订单编号
    private long time;//下单时间
    private List<UpdateMoneyItemModel> shopInfo;//商品
    /**
     * The original fee. The edited fee is held separately in the public inputPostFee field.
     */
    private double postFee;//原运费
    private AddressItem address;//收货地址
    private String remark;//买家留言

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<UpdateMoneyItemModel> getShopInfo() {
        return shopInfo;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getShopInfo.
     */
    public void setShopInfo(List<UpdateMoneyItemModel> shopInfo) {
        this.shopInfo = shopInfo;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public AddressItem getAddress() {
        return address;
    }

    public void setAddress(AddressItem address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
