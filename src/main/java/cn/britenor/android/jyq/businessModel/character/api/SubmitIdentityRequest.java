/*
 * Submits identity details with location info and returns the server's code and message as a
 * NoDataResponse. submitIdentity builds the payload and the POST request with the caller's
 * listener. parseResponse forwards the parsed reply to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.character.api;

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

import okhttp3.Response;

/**
 * 提交认证信息
 */
public class SubmitIdentityRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response, json);
    }

    public SubmitIdentityRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static SubmitIdentityRequest submitIdentity(String identity, String locationInfo, final BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("identity", identity);
        // Both values are JSON strings, so ("x", "y") gives {"identity":"x","locationInfo":"y"}; a
        // null value becomes JSON null.
        json.addProperty("locationInfo", locationInfo);

        Map<String, String> params = new HashMap<>();
        // The numbers 3 and 83 go to SendJson unchanged, and its serialized result is the data
        // entry whose map toString form becomes the body.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 83, json.toString());
        params.put("data", JSONUtils.object2Json(req));
        return new SubmitIdentityRequest.RequestBuilder<SubmitIdentityRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SubmitIdentityRequest.class);
    }

    /**
     * Unlike the other parsers here, a result is built for any code, so {"code":0,"msg":"..."} is
     * returned with code 0 and that message rather than null.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse user = new NoDataResponse();
        // Both code and msg must be present, because get returns null for a missing member and the
        // getAs call that follows then throws.
        user.setCode(json.get("code").getAsInt());
        user.setMsg(json.get("msg").getAsString());
        return user;
    }
}
