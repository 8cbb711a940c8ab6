/*
 * Fetches a NearInfo object from the server without sending any request fields. fetchNearInfo
 * wraps an empty payload with SendJson and posts it with cache clearing on. parseResponse routes
 * to parseNearInfo, which lets Gson map the data object on a success code.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.NearInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NearInfoRequest extends ApiRequest {

    public NearInfoRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static NearInfoRequest fetchNearInfo(BaseRequestWrapper.ResponseListener<NearInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        // The inner payload here is an empty string rather than the {} text that other requests in
        // this package build from an empty JsonObject.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 184, "")));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (NearInfoRequest) builder.build(NearInfoRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNearInfo(response, jsonObject);
    }

    protected NearInfo parseNearInfo(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NearInfo result = null;
        int code = jsonObject.get("code").getAsInt();
        // Other codes return null, and a missing code field throws. An absent data gives a null
        // element, and Gson then returns null.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<NearInfo>(){}.getType();
            result = mGson.fromJson(data, type);
        }
        return result;
    }

}
