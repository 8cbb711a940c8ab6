/*
 * Fetches the details of one community evaluation with a POST request and parses a successful
 * reply into an EvaluationDetail. requestEvaluationDetail puts the id into JSON and passes it to
 * PostRequest.SendJson with two fixed numbers. It stores the serialized result under a "data" key
 * and uses the map's string form as the body. parseResponse hands each reply to
 * parseEvaluationDetail.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.EvaluationDetail;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群评详情接口
 */
public class EvaluationDetailRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseEvaluationDetail(response, rootObject);
    }

    public EvaluationDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 群评详情接口
     */
    public static EvaluationDetailRequest requestEvaluationDetail(boolean isCache, int id, BaseRequestWrapper.ResponseListener<EvaluationDetail> listener) {
        // The only payload field is "id", and it is sent as given without a range check.
        Map<String, Object> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("id", id);

        Object result = PostRequest.SendJson(MyApplication.getContext(), 12, 12, json.toString());
        headers.put("data", JSONUtils.object2Json(result));

        // The request is a POST whose body is {data=<json text>}. isCache is passed to
        // setClearCache.
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(isCache) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        EvaluationDetailRequest request = (EvaluationDetailRequest) builder.build(EvaluationDetailRequest.class); // 生成请求

        return request;
    }


    protected EvaluationDetail parseEvaluationDetail(Response response, @NonNull JsonObject rootObject) throws Exception {
        EvaluationDetail data = null;
        // Code 1 is the only success value, and any other code returns null. A reply with no
        // "code" entry throws here.
        if (1 == rootObject.get("code").getAsInt()) {
            // If there is no "data" key, getAsJsonObject returns null and Gson's fromJson then
            // returns null, so the listener gets null even on code 1.
            JsonObject jsonObject = rootObject.getAsJsonObject("data");
            TypeToken typeToken = new TypeToken<EvaluationDetail>() {
            };
            data =  mGson.fromJson(jsonObject, typeToken.getType());
        }
        return data;
    }
}
