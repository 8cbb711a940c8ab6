/*
 * Fetches one page of the feed and turns the reply's data object into a DynamicList.
 * fetchDynamicList takes only the page number, fixes the page size, wraps the payload through
 * PostRequest.SendJson and builds the POST request with the caller's listener. parseResponse
 * forwards the parsed reply to parseDynamicList.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取动态列表
 */
public class DynamicListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseDynamicList(response, json);
    }

    public DynamicListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static DynamicListRequest fetchDynamicList(int currentPage, final BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", currentPage);
        // The page size is fixed at 20, so page 3 sends {"currentPage":3,"pageSize":20}; callers
        // cannot change it.
        json.addProperty("pageSize", 20);
        // Unlike the character requests, which pass 3 to SendJson, this one passes 5 and 54.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 5, 54, json.toString());
        params.put("data", JSONUtils.object2Json(req));

        return new DynamicListRequest.RequestBuilder<DynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicListRequest.class);
    }

    protected DynamicList parseDynamicList(Response response, JsonObject json) throws Exception {
        DynamicList list = null;
        // Code 1 gives a DynamicList and other codes give null; data must be an object, since
        // getAsJsonObject casts it.
        if (json.get("code").getAsInt() == 1) {
            JsonObject joData = json.getAsJsonObject("data");
            list = mGson.fromJson(joData, new TypeToken<DynamicList>() {
            }.getType());
        }
        return list;
    }
}
