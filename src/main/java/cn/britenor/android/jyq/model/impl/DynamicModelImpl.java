/*
 * Sends the dynamic-feed and social requests over HTTP. Each method starts from a fresh ParamUtils
 * parameter set, adds the cached user's token read at call time, appends its own arguments, and
 * posts them with HttpRequst.post to one fixed endpoint, leaving the reply to the caller's
 * HttpResponHandler. Nothing is stored between calls, so the methods are independent and may run
 * in any order. Only getMyDynamicList, publishDynamic and addDynamicComment vary which fields they
 * send; the rest send every argument as given.
 */
package cn.britenor.android.jyq.model.impl;

import android.content.Context;

import cn.britenor.android.jyq.model.IDynamicModel;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.http.HttpParams;
import cn.britenor.android.jyq.utils.http.HttpRequst;
import cn.britenor.android.jyq.utils.http.HttpResponHandler;
import cn.britenor.android.jyq.utils.http.ParamUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields, so all data a call needs comes from its arguments and UserPreference.
 */
public class DynamicModelImpl implements IDynamicModel {
    @Override
    public void getSquareDynamicList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        // page is forwarded unchecked, so zero or negative values reach the server as they are.
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getAllDynamic", params, handler);
    }

    @Override
    public void getAttentionDynamicList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        // Sends the same fields as the square feed; only the endpoint differs, so the caller picks
        // the feed by choosing the method, not by a flag.
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getUserAttentionDynamic", params, handler);
    }

    @Override
    public void getMyDynamicList(Context mContext, int othersUid, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        // -1 leaves othersUid out, so only token and page describe the request; e.g. othersUid 42
        // sends othersUid=42, while -1 sends token and page alone.
        if (othersUid!=-1) {
            params.put("othersUid", othersUid);
        }
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }


    @Override
    public void publishDynamic(Context mContext, String content, String urlStr, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("content", content);
        // isNotEmpty is false for null and "", so a text-only post omits urlStr rather than
        // sending an empty value, while content is put unconditionally.
        if (StringUtils.isNotEmpty(urlStr)) {
            params.put("urlStr", urlStr);
        }
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/publishDynamic", params, handler);
    }

    @Override
    public void getDynamicDetail(Context mContext, int dynamicId, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("dynamicId", dynamicId);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getDynamicDetail", params, handler);
    }

    @Override
    public void getDynamicCommentList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        // It takes no dynamic id; only token and page are posted, to the getDynamicMyMsgList
        // endpoint.
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getDynamicMyMsgList", params, handler);
    }

    @Override
    public void praisesDynamic(Context mContext, int dynamicId,int type, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("dynamicId", dynamicId);
        // type is forwarded without checks, and what each value means is settled between caller
        // and server.
        params.put("type", type);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/praisesDynamic", params, handler);
    }

    @Override
    public void deleteDynamic(Context mContext, int dynamicId, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("dynamicId", dynamicId);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/deleteDynamic", params, handler);
    }

    @Override
    public void attentionUser(Context mContext, int attUid, int type, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        // This posts to a user/ path, while most methods in this class use dynamic/ paths.
        params.put("attUid", attUid);
        params.put("type", type);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/user/attentionUser", params, handler);
    }

    @Override
    public void addDynamicComment(Context context, int dynamicId, String contents, int comType, int comId, int replyUserId, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("dynamicId", dynamicId);
        params.put("contents", contents);
        params.put("comType", comType);
        // Only comType 2 carries comId and replyUserId, and for any other comType those two
        // arguments are ignored; e.g. comType 1 with comId 9 sends no comId, while comType 2 with
        // comId 9 and replyUserId 5 sends both.
        if (comType == 2) {
            params.put("comId", comId);
            params.put("replyUserId", replyUserId);
        }
        HttpRequst.post(context, "https://www.server.example/api/AppAction/api/dynamic/addDynamicComment", params, handler);
    }

    @Override
    public void getAttentionList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }

    @Override
    public void getFansList(Context mContext, int page, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("page", page);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getMyDynamicList", params, handler);
    }

    /**
     * 用户主页接口
     */
    @Override
    public void getUserHome(Context mContext, int othersUid, HttpResponHandler handler) {

        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        // othersUid is always sent here, with no -1 case as in getMyDynamicList, so -1 reaches the
        // server as a value.
        params.put("othersUid", othersUid);
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/user/userHomeData", params, handler);
    }

    /**
     * 卖宝宝卖物品
     */
    @Override
    public void getSellCommodity(Context mContext, int othersUid, HttpResponHandler handler) {

        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("othersUid", othersUid);
        // CommodityModelImpl.getBabyList uses the same endpoint, but this call sends othersUid and
        // no page parameter.
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/commodity/getUserSellCommodityList", params, handler);
    }

    /**
     * 动态惊人宝物的接口
     */
    @Override
    public void getUserHomeTreasureData(Context mContext, int othersUid, HttpResponHandler handler) {
        HttpParams params = ParamUtils.getParams();
        params.put("token", UserPreference.getCachedUser().getToken());
        params.put("othersUid", othersUid);
        // othersUid again has no -1 handling and is always sent.
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/user/userHomeTreasureData", params, handler);
    }

    @Override
    public void getNewMessage(Context mContext, HttpResponHandler httpResponHandler) {
        HttpParams params = ParamUtils.getParams();
        // Only the token is sent, so nothing but the cached user varies between calls.
        params.put("token", UserPreference.getCachedUser().getToken());
        HttpRequst.post(mContext, "https://www.server.example/api/AppAction/api/dynamic/getDynamicMsg", params, httpResponHandler);
    }
}
