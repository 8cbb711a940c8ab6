/*
 * Requests one ten-item page using codes 8 and 3 and maps the reply to a PraiseMsgNotify.
 * fetchPage wraps the paging JSON via PostRequest.SendJson, stores it under "data" and posts the
 * map's text form. parseResponse forwards the reply to parseResult.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.PraiseMsgNotify;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class PraiseMsgNotifyRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public PraiseMsgNotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * isClear is handed to setClearCache, and page becomes currentPage. For example, page 4 sends
     * {"currentPage":4,"pageSize":10} into SendJson.
     */
    public static PraiseMsgNotifyRequest fetchPage(boolean isClear, int page, BaseRequestWrapper.ResponseListener<PraiseMsgNotify> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 3, json.toString()))));
        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(isClear)
                .setListener(listener)
                .build(PraiseMsgNotifyRequest.class);
    }

    protected PraiseMsgNotify parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        PraiseMsgNotify result = null;

        // Only code 1 yields a value. Other codes return null, and a reply without code throws.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            // Gson maps the data member here, not the root.
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<PraiseMsgNotify>() {}.getType());
        }

        return result;
    }
}
