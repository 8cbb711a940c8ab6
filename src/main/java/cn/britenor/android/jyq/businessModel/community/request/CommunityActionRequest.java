/*
 * Sends one community ID to the server and reports back the reply's code and message in a
 * NoDataResponse. requestCommunityAction packs the ID into a JSON object, wraps it with
 * PostRequest.SendJson and builds a POST request with cache clearing on. parseResponse then hands
 * the reply to parseCommunityActionResult.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作格子
 */
public class CommunityActionRequest extends ApiRequest {

    public CommunityActionRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * @param communityId 格子ID
     */
    public static CommunityActionRequest requestCommunityAction(int communityId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);

        Map<String, Object> params = new HashMap<>();
        // The JSON text is wrapped by SendJson and serialized again by JSONUtils. Because params
        // is a HashMap, its toString gives a body of the form {data=...}.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 155, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CommunityActionRequest) builder.build(CommunityActionRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunityActionResult(response, jsonObject);
    }

    protected NoDataResponse parseCommunityActionResult(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // Code and msg are copied whatever the code is, so callers see failure messages too. A
        // missing code or msg field makes get return null and this chain throw, which
        // parseResponse passes on through its throws clause.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }
}
