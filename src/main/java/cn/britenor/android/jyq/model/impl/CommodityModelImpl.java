/*
 * Posts commodity queries to the server. Each method builds a fresh parameter set from ParamUtils,
 * adds the token from UserPreference.getCachedUser(), appends its own arguments and hands
 * everything to HttpRequst.post with the caller's handler, which receives the reply. No state is
 * kept between calls, and the token is read afresh on every call rather than stored.
 */
package cn.britenor.android.jyq.model.impl;

import android.content.Context;

import cn.britenor.android.jyq.model.ICommodityModel;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.http.HttpParams;
import cn.britenor.android.jyq.utils.http.HttpRequst;
import cn.britenor.android.jyq.utils.http.HttpResponHandler;
import cn.britenor.android.jyq.utils.http.ParamUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Marked deprecated, so callers get a compiler warning, but every method still sends its request.
 */
@Deprecated
public class CommodityModelImpl implements ICommodityModel {


    //收藏夹
    @Override
    public void getFavorite(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }

    @Override
    public void getAll(Context mContext, int page, int othersUid, int cpType, int type, int phaseType, String data, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        params.put("othersUid", othersUid);
        params.put("cpType", cpType);
        params.put("type", type);
        // A phaseType of -1 leaves the key out entirely instead of sending -1; e.g. getAll(ctx, 1,
        // 7, 0, 0, -1, null, h) sends only token, page, othersUid, cpType and type.
        if (phaseType != -1) {
            params.put("phaseType", phaseType);
        }
        // StringUtils.isEmpty is true for both null and "", so either value omits data.
        if (!StringUtils.isEmpty(data)) {
            params.put("data", data);
        }
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/commodity/getUserCommodityList", params, handler);
    }

    @Override
    public void getUserCommodityCount(Context context, int othersUid, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("othersUid", othersUid);
        HttpRequst.post(context, "https://www.server.example/api/AppAction/api/commodity/getUserCommodityCount", params, handler);
    }

    @Override
    public void getBabyList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        // This is the endpoint DynamicModelImpl.getSellCommodity uses, but here it is sent a page
        // and no othersUid.
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/commodity/getUserSellCommodityList", params, handler);
    }
}
