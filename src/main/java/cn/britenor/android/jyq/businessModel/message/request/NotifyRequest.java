/*
 * Fetches one page of notifications of a given type into a NotifyList. fetchPage wraps type and
 * currentPage through PostRequest.SendJson with codes 8 and 8 and posts the map's text as the body
 * with the cache cleared. parseResult then converts the data member of a code-1 reply.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.NotifyList;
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
 * 消息的请求
 */
@Deprecated
public class NotifyRequest extends ApiRequest {

    /**
     * These are plain values 1 to 6 for fetchPage's type argument, and fetchPage does not check
     * that type is one of them.
     */
    public static final int TYPE_1 = 1, TYPE_2 = 2, TYPE_3 = 3, TYPE_4 = 4, TYPE_5 = 5, TYPE_6 = 6;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public NotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    public static NotifyRequest fetchPage(int type, int page, BaseRequestWrapper.ResponseListener<NotifyList> listener){

        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        // MessageRequest uses the same codes, but here no pageSize field is added, so the JSON
        // carries only type and currentPage.
        json.addProperty("currentPage", page);

        Map<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 8, json.toString()))));
        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(NotifyRequest.class);
    }

    protected NotifyList parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        NotifyList result = null;

        // Other codes return null, and a missing code member throws.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<NotifyList>() {}.getType());
        }

        return result;
    }
}
