/*
 * Fetches one page of notifications of a caller-chosen type into a MessageList. fetchPage puts
 * type, currentPage and pageSize 10 into JSON, wraps it via PostRequest.SendJson with codes 8 and
 * 8, and posts the map's text with the cache always cleared. parseResult converts the data member
 * of a code-1 reply.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.MessageList;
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
 * 各种通知的请求
 */
public class MessageRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public MessageRequest(RequestBuilder builder) {
        super(builder);
    }

    public static MessageRequest fetchPage(int type, int page, BaseRequestWrapper.ResponseListener<MessageList> listener){

        //获取各种通知
        JsonObject json = new JsonObject();
        // type is passed through unchecked. CollectionRequest sends this same payload with the
        // type fixed at 4.
        json.addProperty("type", type);
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        Map<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 8, json.toString()))));

        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(MessageRequest.class);
    }

    protected MessageList parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        MessageList result = null;

        // Other codes return null, and a reply without code throws.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<MessageList>() {}.getType());
        }

        return result;
    }
}
