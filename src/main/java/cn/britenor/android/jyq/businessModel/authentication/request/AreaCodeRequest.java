/*
 * Builds a POST that fetches area-code data and parses the reply into an AreaCode. request() wraps
 * an empty JSON object through PostRequest.SendJson and JSONUtils.object2Json, stores the result
 * under "data" and builds the request with ApiRequest.RequestBuilder. The base class later hands
 * the reply JSON to parseResponse, which delegates to parseAreaCode.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCode;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AreaCodeRequest extends ApiRequest {

    public AreaCodeRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject result) throws Exception {
        return parseAreaCode(response, result);
    }

    /**
     * Takes no input. The payload is always the empty object "{}", sent with 2 as SendJson's
     * second argument and block id 69.
     */
    public static AreaCodeRequest request(BaseRequestWrapper.ResponseListener<AreaCode> listener) {
        JsonObject requestJson = new JsonObject();
        Map<String, String> params = new HashMap<>();
        int blockId = 69;
        String result = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 2, blockId,
                        requestJson.toString()));
        params.put("data", result);
        // setBody receives the HashMap's toString form, {data=<wrapped json>}, so the body is that
        // text rather than a form encoding. MODE_POST and setClearCache(true) are set the same way
        // on every call.
        RequestBuilder builder = new RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (AreaCodeRequest) builder.build(AreaCodeRequest.class);
    }

    /**
     * Deserialises "data" with the shared mGson only when "code" is 1; any other code gives null,
     * so the listener has to handle null. If "code" is absent, result.get returns null and
     * getAsInt throws, and the exception leaves parseResponse.
     */
    protected AreaCode parseAreaCode(Response response, @NonNull JsonObject result) throws Exception {
        AreaCode areaCode = null;
        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            areaCode = mGson.fromJson(data, new TypeToken<AreaCode>() {
            }.getType());
        }
        return areaCode;
    }
}
