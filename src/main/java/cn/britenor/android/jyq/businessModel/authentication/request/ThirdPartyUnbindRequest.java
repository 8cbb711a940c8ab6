/*
 * Builds a POST request that sends only the third-party type to unbind, using PostRequest.SendJson
 * with the pair 3 and 75. The wrapped result is placed under "data" in a map, and the map's
 * toString text is the body, with clear-cache set. parseResponse passes the reply to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 解绑第三方信息Request
 */
public class ThirdPartyUnbindRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject data) throws Exception {
        return parseNoData(response, data);
    }

    public ThirdPartyUnbindRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Only tpType is sent; no token goes with it, unlike the bind query and third-party login.
     */
    public static ThirdPartyUnbindRequest unbindThirdParty(int tpType, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("tpType", tpType);
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 75, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<ThirdPartyUnbindRequest> builder = new RequestBuilder<ThirdPartyUnbindRequest>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ThirdPartyUnbindRequest.class);
    }

    /**
     * Unlike the parsers in ChangePasswordRequest and ChangeMobileRequest, this returns null for
     * any code other than 1, so the msg of a failure is not passed on. On code 1 the "data" object
     * is mapped onto NoDataResponse, or an empty object is mapped when "data" is absent.
     */
    protected NoDataResponse parseNoData(Response response, JsonObject data) throws Exception {
        // If "code" is missing, get returns null and getAsInt throws NullPointerException.
        final int code = data.get("code").getAsInt();
        NoDataResponse newData = null;
        if (code == Code.CODE_SUCCESS) {
            // The check avoids the ClassCastException that getAsJsonObject would throw on a JSON
            // null or a primitive "data" value. The outer code and msg are not copied, so the
            // result's fields come only from keys inside "data", and they keep their defaults when
            // that object is empty.
            JsonObject json = data.has("data") && data.get("data").isJsonObject() ? data.getAsJsonObject("data") : new JsonObject();
            newData = mGson.fromJson(json, new TypeToken<NoDataResponse>() {
            }.getType());
        }
        return newData;
    }
}
