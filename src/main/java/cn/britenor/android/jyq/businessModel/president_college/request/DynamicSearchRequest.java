/*
 * Builds and parses the POST request for one page of keyword search results among dynamics.
 * searchDynamics puts type, keyword, currentPage and pageSize into a JSON object, wraps it with
 * PostRequest.SendJson and JSONUtils.object2Json as the "data" entry, and builds the request with
 * clearCache set and the caller's listener. Responses pass through parseResponse to
 * parseDynamicList, which matches the parsing used for the plain feed.
 */
package cn.britenor.android.jyq.businessModel.president_college.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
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

public class DynamicSearchRequest extends ApiRequest{

    /**
     * Search type values sent as "type"; these differ from the feed types in DynamicListRequest.
     */
    public static final int ARTICLE_SEARCH_TYPE = 12;
    public static final int DISCUSSION_SEARCH_TYPE = 13;

    @Override
    protected Object parseResponse(Response response, JsonObject result) throws Exception {
        return parseDynamicList(response, result);
    }

    public DynamicSearchRequest(RequestBuilder builder) {
        super(builder);
    }

    public static DynamicSearchRequest searchDynamics(int type, String keyWord,  int page, int pageSize, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        // The keyword is sent as given, even when empty; the fragments skip the call themselves
        // for an empty keyword.
        jsonObject.addProperty("keyword", keyWord);
        jsonObject.addProperty("currentPage", page);
        jsonObject.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 2, jsonObject.toString())));
        return (DynamicSearchRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicSearchRequest.class);
    }

    protected DynamicList parseDynamicList(Response response, JsonObject jsonObject) throws Exception {
        DynamicList data = null;
        // Only code 1 gives a DynamicList built from the "data" object; every other code returns
        // null.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject json = jsonObject.getAsJsonObject("data");
            data = mGson.fromJson(json, new TypeToken<DynamicList>() {
            }.getType());
        }
        return data;
    }
}
