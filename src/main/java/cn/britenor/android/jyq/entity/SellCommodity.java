/*
 * Item for sale with a picture URL, commodityInfo text and a double price; as binary floating
 * point, price may not hold decimal cents exactly.
 */
package cn.britenor.android.jyq.entity;

import java.io.Serializable;

/**
 * 出售的商品
 */
public class SellCommodity implements Serializable {

    private String picUrl;
    private String commodityInfo;
    private double price;

    public String getPicUrl() {
        return picUrl;
    }

    public String getCommodityInfo() {
        return commodityInfo;
    }

    public double getPrice() {
        return price;
    }
}
