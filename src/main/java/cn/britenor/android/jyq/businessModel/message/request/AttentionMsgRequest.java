/*
 * Fetches one page of attention notifications and turns the reply into an AttentionMsgNotify.
 * fetchPage wraps the paging JSON with PostRequest.SendJson, stores the result under "data" in a
 * map and gives that map to the builder as headers. When the reply comes back, parseResponse hands
 * it to parseResult.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.AttentionMsgNotify;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AttentionMsgRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public AttentionMsgRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AttentionMsgRequest fetchPage(boolean isClear, int page, BaseRequestWrapper.ResponseListener<AttentionMsgNotify> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        // SendJson receives the app context, the codes 8 and 5 and the JSON text. For page 2 that
        // text is {"currentPage":2,"pageSize":10}.
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 5, json.toString()))));

        // No method or body is set here, so the wrapped payload travels only in the headers map.
        return new ApiRequest.RequestBuilder<>()
                .setHeaders(map)
                .setClearCache(isClear)
                .setListener(listener)
                .build(AttentionMsgRequest.class);
    }

    protected AttentionMsgNotify parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        AttentionMsgNotify result = null;
        // Any code other than 1 returns null, and a reply without a code member throws here.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<AttentionMsgNotify>() {}.getType());
        }

        return result;
    }
}
