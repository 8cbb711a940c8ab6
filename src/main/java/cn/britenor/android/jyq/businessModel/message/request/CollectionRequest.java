/*
 * Fetches one page of notifications of type 4 and maps the reply to a CollectionList. fetchPage
 * wraps the JSON through PostRequest.SendJson under "data" and sets that map as headers, clearing
 * the cache only when isClear is true. parseResult keeps the data member of a code-1 reply.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.CollectionList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 集赞通知的请求
 */
@Deprecated
public class CollectionRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public CollectionRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CollectionRequest fetchPage(boolean isClear, int page, BaseRequestWrapper.ResponseListener<CollectionList> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        // The type is fixed at 4, so with codes 8 and 8 the wrapped input matches what
        // MessageRequest.fetchPage(4, page, ...) builds. For page 3 that is
        // {"type":4,"currentPage":3,"pageSize":10}.
        json.addProperty("type", 4);
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 8, json.toString()))));

        // Only headers are set here, with no method or body, as in AttentionMsgRequest.
        return new ApiRequest.RequestBuilder<>()
                .setHeaders(map)
                .setClearCache(isClear)
                .setListener(listener)
                .build(CollectionRequest.class);
    }

    protected CollectionList parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        CollectionList result = null;
        // Any code other than 1 returns null, and a missing code member throws.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<CollectionList>() {}.getType());
        }

        return result;
    }
}
