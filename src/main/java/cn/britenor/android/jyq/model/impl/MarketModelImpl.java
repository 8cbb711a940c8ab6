/*
 * Posts market list queries with the cached user's token and a page number, handing each reply to
 * the caller's handler. Each method builds its own parameter set, so no state carries over between
 * calls, and getMineSell alone adds a type to the request.
 */
package cn.britenor.android.jyq.model.impl;

import android.content.Context;

import cn.britenor.android.jyq.model.IMarketModel;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.http.HttpParams;
import cn.britenor.android.jyq.utils.http.HttpRequst;
import cn.britenor.android.jyq.utils.http.HttpResponHandler;
import cn.britenor.android.jyq.utils.http.ParamUtils;

/**
 * Holds no fields, so separate instances behave identically.
 */
public class MarketModelImpl implements IMarketModel {

    @Override
    public void getMarketList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }

    @Override
    public void getMineSell(Context mContext,int page,int type, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        // type is forwarded without checks; the other two methods take no filter argument at all.
        params.put("type", type);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }

    @Override
    public void getMoreCommodity(Context mContext,int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }
}
