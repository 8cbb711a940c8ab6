/*
 * Declares paged commodity queries; each takes a Context and hands the server's reply to the given
 * HttpResponHandler instead of returning a value.
 */
package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

public interface ICommodityModel {

    void getFavorite(Context mContext,int page, HttpResponHandler handler);

    void getAll(Context mContext,int page, int othersUid, int cpType, int type, int phaseType, String data,HttpResponHandler handler);

    void getUserCommodityCount(Context context, int othersUid, HttpResponHandler handler);

    void getBabyList(Context mContext, int page, HttpResponHandler handler);
}
