/*
 * Sends one evaluation id to the server and reads back only the code and message. sendEvaluate
 * puts evaluateId into a JsonObject, passes it through PostRequest.SendJson with the arguments 12
 * and 5, and wraps the result as "{data=...}", with caching chosen by the caller. parseResponse
 * always returns a NoDataResponse, whatever the code.
 */
package cn.britenor.android.jyq.businessModel.market.request;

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
import java.util.Map;

/**
 * 进源圈
 * 类：[评价]
 * 包名：[ cn.britenor.android.jyq.businessModel.market.request]
 */
public class EvaluateRequest extends ApiRequest {
    public EvaluateRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * evaluateId is the only field sent; for id 42 the request JSON is {"evaluateId":42}.
     */
    public static EvaluateRequest sendEvaluate(boolean shouldCache, int evaluateId,
                                                     BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("evaluateId", evaluateId);
        // The SendJson result is converted to JSON text by object2Json before it goes into the
        // map.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 5, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        return (EvaluateRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(shouldCache).listener(responseListener).build(EvaluateRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // The outcome is not checked here, so callers read the code on the returned
        // NoDataResponse.
        return parseNoDataResponse(response,jsonObject);
    }

    /**
     * 解析默认数据
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        // Both "code" and "msg" are required: Gson's get returns null for a missing key, and the
        // accessor then throws out of parseResponse.
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;
    }
}
