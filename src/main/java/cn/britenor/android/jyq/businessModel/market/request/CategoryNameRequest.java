/*
 * Looks up a category's display name from a category, a model and a collectionId.
 * requestCategoryName turns these into a JSON payload and wraps it through PostRequest.SendJson
 * with two fixed integers. It then builds a POST request with setClearCache(true). parseResponse
 * sends the reply to parseCategoryName, and the resulting String is what the listener is typed
 * for.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CategoryNameRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCategoryName(response, jsonObject);
    }

    public CategoryNameRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 回显分类
     */
    public static CategoryNameRequest requestCategoryName(String category, String model, int collectionId, BaseRequestWrapper.ResponseListener<String> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("category", category);
        hJson.addProperty("model", model);
        hJson.addProperty("collectionId", collectionId);
        // For example, category "a", model "b" and collectionId 5 give the payload
        // {"category":"a","model":"b","collectionId":5} before SendJson sees it.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                2, 93, hJson.toString())));
        return new RequestBuilder<CategoryNameRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CategoryNameRequest.class);
    }

    /**
     * On code 1, returns data.name as a plain string, so data must be an object holding name;
     * otherwise the result is null. Gson's get returns null for an absent key, and the chained
     * getAsString would then throw.
     */
    protected String parseCategoryName(Response response, @NonNull JsonObject jsonObject) throws Exception {
        String categoryName = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            categoryName = jsonObject.getAsJsonObject("data").get("name").getAsString();
        }
        return categoryName;
    }
}
