/*
 * Builds and parses a POST request for one page of the recommend list. fetchList puts the page
 * number into a JSON object and wraps it through PostRequest.SendJson with the application context
 * and two fixed codes. It stores the serialized result under "data" and passes the map's string
 * form as the body of a cache-clearing POST. parseResponse delegates to parseList, which turns the
 * response's "data" object into an AbleRecommendList.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.AbleRecommendList;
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

public class AbleRecommendListRequest extends ApiRequest {
    public AbleRecommendListRequest(RequestBuilder builder) {
        super(builder);
    }
    public static AbleRecommendListRequest fetchList(int currentPage, BaseRequestWrapper.ResponseListener<AbleRecommendList> listener){
        JsonObject json = new JsonObject();
        json.addProperty("currentPage",currentPage);
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),3,64,json.toString())));
        // The double cast through the raw Class type is needed to pass this subclass where Class<?
        // super ApiRequest> is declared.
        return (AbleRecommendListRequest) new RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build((Class<? super ApiRequest>) (Class) AbleRecommendListRequest.class);
    }
    /**
     * The result is null unless the response's "code" is 1; otherwise Gson reads the "data"
     * object.
     */
    protected AbleRecommendList parseList(Response response, @NonNull JsonObject json) throws Exception {
        AbleRecommendList result = null;
        if (json.get("code").getAsInt() == 1) {
            JsonObject object = json.getAsJsonObject("data");
            result = mGson.fromJson(object, new TypeToken<AbleRecommendList>() {}.getType());
        }
        return result;
    }
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseList(response, json);
    }
}
