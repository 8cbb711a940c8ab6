/*
 * Declares paged market queries (the user's selling list, buy and sell records filtered by type,
 * and more commodities), each answered through the handler.
 */
package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

public interface IMarketModel {

    //自己卖物列表
    void getMarketList(Context mContext,int page, HttpResponHandler handler);

    //买卖记录
    void getMineSell(Context mContext,int page,int type,HttpResponHandler handler);

    //获取更多商品
    void getMoreCommodity(Context mContext,int page, HttpResponHandler handler);

}
