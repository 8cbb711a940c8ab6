/*
 * Requests one ten-item page using codes 8 and 2 and maps the reply to a CommunityNotifyList.
 * fetchPage wraps the paging JSON via PostRequest.SendJson, keys it as "data" and posts the map's
 * text form, clearing the cache when isClear is set. parseResponse then passes the reply to
 * parseResult.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.CommunityNotifyList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 圈子通知的请求
 */
public class CommunityNotifyRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public CommunityNotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityNotifyRequest fetchPage(boolean isClear, int page, BaseRequestWrapper.ResponseListener<CommunityNotifyList> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        // For page 5 the text is {"currentPage":5,"pageSize":10}. These are the same inputs to
        // SendJson that CommentNotifyRequest and CommunityJoinNotifyRequest give.
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 2, json.toString()))));

        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(isClear)
                .setListener(listener)
                .build(CommunityNotifyRequest.class);
    }

    protected CommunityNotifyList parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        CommunityNotifyList result = null;
        // Only code 1 produces a list, and any other code returns null.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<CommunityNotifyList>() {}.getType());
        }

        return result;
    }
}
