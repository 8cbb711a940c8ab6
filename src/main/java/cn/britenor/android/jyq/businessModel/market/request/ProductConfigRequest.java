/*
 * Submits one product configuration entry and reads back only the code and message.
 * sendProductConfig copies six values into a JsonObject, passes them through PostRequest.SendJson
 * with the arguments 2 and 171, wraps the result as "{data=...}", and always asks for caching.
 * parseResponse turns every reply into a NoDataResponse, so callers judge success from its code.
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
 * 类：[商品配置提交]
 */
public class ProductConfigRequest extends ApiRequest {
    public ProductConfigRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 商品配置提交上传
     */
    public static ProductConfigRequest sendProductConfig(int configType, int code, int value, String idList, int categoryType ,String model,BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        // The request field named "code" is part of the request body and has nothing to do with
        // the "code" field read from the reply.
        requestJson.addProperty("configType", configType);
        requestJson.addProperty("code", code);
        requestJson.addProperty("value", value);
        requestJson.addProperty("idList", idList);
        requestJson.addProperty("categoryType", categoryType);
        requestJson.addProperty("model", model);
        // The SendJson result is serialized by object2Json before it is stored as the only map
        // entry.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 171, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        // Caching is always requested, and the caller cannot change it.
        return (ProductConfigRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(true).listener(responseListener).build(ProductConfigRequest.class);
    }
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Success and failure both come back as a NoDataResponse.
        return parseNoDataResponse(response,jsonObject);
    }

    /**
     * 解析默认数据
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        // Gson's get returns null for a missing "code" or "msg", and the accessor then throws out
        // of parseResponse.
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;
    }
}
