/*
 * Sends an on/off value for a given type and reads back a status-only reply. requestSwitch sends
 * isOn, type and the uid argument, wraps the JSON with PostRequest.SendJson and the pair 2, 193,
 * and builds a cached POST. parseResponse maps every reply to a NoDataResponse built from "code"
 * and "msg".
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 社群开关设置
 */
public class CommunitySwitchRequest extends ApiRequest {

    public CommunitySwitchRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * isOn and type are ints passed straight through, so any value, not only 0 or 1, is sent.
     */
    public static CommunitySwitchRequest requestSwitch(int type, int isOn, String uid, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isOn", isOn);
        jsonObject.addProperty("type", type);
        // The uid argument is sent under the key "name". Renaming the key would change what the
        // request carries.
        jsonObject.addProperty("name", uid);

        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 193, jsonObject.toString())));
        return new RequestBuilder<CommunitySwitchRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunitySwitchRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    /**
     * Code and msg are copied whether or not the request succeeded, and missing keys throw.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonElement.get("code").getAsInt());
        result.setMsg(jsonElement.get("msg").getAsString());

        return result;
    }
}
