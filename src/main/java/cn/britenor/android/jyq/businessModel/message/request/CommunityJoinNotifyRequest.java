/*
 * Requests one ten-item page using codes 8 and 2 and maps the reply to a CommunityJoinNotifyList.
 * fetchPage builds the paging JSON, wraps it via PostRequest.SendJson under "data" and posts the
 * map's text. The reply reaches parseResult through parseResponse, and only the data member of a
 * code-1 reply becomes the result.
 */
package cn.britenor.android.jyq.businessModel.message.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.CommunityJoinNotifyList;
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
 * 圈子加入通知的请求
 */
public class CommunityJoinNotifyRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseResult(response, jsonRoot);
    }

    public CommunityJoinNotifyRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * isClear goes straight to setClearCache. page becomes currentPage unchanged, with no range
     * check.
     */
    public static CommunityJoinNotifyRequest fetchPage(boolean isClear, int page, BaseRequestWrapper.ResponseListener<CommunityJoinNotifyList> listener){

        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("currentPage", page);
        json.addProperty("pageSize", 10);
        // This wrapped payload equals the one CommentNotifyRequest and CommunityNotifyRequest
        // build, since all three pass codes 8 and 2 with the same fields.
        map.put("data", JSONUtils.object2Json((PostRequest.SendJson(MyApplication.getContext(),
                8, 2, json.toString()))));
        return new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(isClear)
                .setListener(listener)
                .build(CommunityJoinNotifyRequest.class);
    }

    protected CommunityJoinNotifyList parseResult(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        CommunityJoinNotifyList result = null;
        // Code 1 maps data through the inherited mGson. Other codes return null, and a missing
        // code member throws.
        if (jsonRoot.get("code").getAsInt() == 1){
            JsonObject jsonData = jsonRoot.getAsJsonObject("data");
            result = mGson.fromJson(jsonData,  new com.google.gson.reflect.TypeToken<CommunityJoinNotifyList>() {}.getType());
        }

        return result;
    }
}
