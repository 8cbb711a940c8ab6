/*
 * Holds the parts of a user's home page as one Serializable object: home data, a simple treasure
 * list, the shop detail and the community history. It has only getters, so nothing in this class
 * sets the fields, and any of them can be null.
 */
package cn.britenor.android.jyq.entity;

import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;

import java.io.Serializable;
import java.util.List;

/**
 * 用户主页数据
 */
public class UserHomeDataCombine implements Serializable {

    private UserHome userHomeData;
    private MyBabyNewList treasureSimple;
    private UserHomeDataShopDetail shopDetail;
    private List<CommunityHis> communityList;

    public UserHome getUserHomeData() {
        return userHomeData;
    }

    public MyBabyNewList getTreasureSimple() {
        return treasureSimple;
    }

    public UserHomeDataShopDetail getShopDetail() {
        return shopDetail;
    }

    public List<CommunityHis> getCommunityList() {
        return communityList;
    }
}
