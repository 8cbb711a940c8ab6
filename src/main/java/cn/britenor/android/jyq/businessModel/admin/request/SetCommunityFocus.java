/*
 * Sends an admin request that sets a community's isFocus value and reads the reply.
 * setCommunityFocus sends the community id and the isFocus value as JSON through SendJson in a
 * cache-clearing POST request. parseResponse routes the reply to parseNoDataResponse, which sets
 * both code and message on success.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：社区设置加精/取消加精
 */
public class SetCommunityFocus extends ApiRequest {

    public SetCommunityFocus(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        return parseNoDataResponse(response, element);
    }

    public static SetCommunityFocus setCommunityFocus(int communityId, int isFocus, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // isFocus is an int and is sent unchecked; communityId 6 with isFocus 1 gives
        // {"communityId":6,"isFocus":1}.
        data.addProperty("communityId", communityId);
        data.addProperty("isFocus", isFocus);

        // SendJson receives this payload with the integers 13 and 1011; SetCommunityPrivate shares
        // only the 1011, so the two calls are not interchangeable.
        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 1011, data.toString())));

        SetCommunityFocus setCommunityFocus = (SetCommunityFocus) new ApiRequest.RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetCommunityFocus.class);
        return setCommunityFocus;
    }

    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        NoDataResponse noDataResponse = null;
        // getAsInt throws when "code" is missing, so that case surfaces as an exception from
        // parseResponse, not as null.
        int code = element.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();

            noDataResponse.setCode(1);
            // Unlike the dynamic and post parsers, this one also fills the message from
            // response.message().
            noDataResponse.setMsg(response.message());

        }
        // Null for any non-success code; the message is filled only on success.
        return noDataResponse;
    }
}
