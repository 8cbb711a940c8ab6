/*
 * Fetches one page of comment notifications as a CommentNotify. fetchPage wraps {currentPage,
 * pageSize 10} via PostRequest.SendJson, stores it under "data" and posts the map's text as the
 * body. parseResponse routes the reply to parseResult, which converts the data member only when
 * code is 1.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.CommentNotify;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CommentNotifyRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public CommentNotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommentNotifyRequest fetchPage(boolean isClear, int page, BaseRequestWrapper.ResponseListener<CommentNotify> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        // CommunityJoinNotifyRequest and CommunityNotifyRequest pass the same codes 8 and 2, so
        // all three build the same payload for a given page.
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 2, json.toString()))));
        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(isClear)
                .setListener(listener)
                .build(CommentNotifyRequest.class);
    }

    protected CommentNotify parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        CommentNotify result = null;
        // Any other code yields null, and a reply that lacks code throws.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<CommentNotify>() {}.getType());
        }

        return result;
    }
}
