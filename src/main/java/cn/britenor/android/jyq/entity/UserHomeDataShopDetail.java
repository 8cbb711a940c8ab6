/*
 * Holds the shop part of a user's home page: the owner's simple user info and the commodity list.
 * Both fields are read through getters only, so either can be null.
 */
package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;

import java.io.Serializable;

/**
 * 用户主页 店铺
 */
public class UserHomeDataShopDetail implements Serializable {

    private UserInfoSimple userInfo;
    private CommodityList commodityList;

    public UserInfoSimple getUserInfo() {
        return userInfo;
    }

    public CommodityList getCommodityList() {
        return commodityList;
    }
}
