/*
 * Searches community tags by keyword and parses a successful reply into a CommunityTagList.
 * searchCommunityTags builds a JSON payload with the keyword and a fixed type, wraps it through
 * SendJson, and posts it with cache clearing on. parseResponse routes to parseCommunityTags.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTagList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CommunityTagSearchRequest extends ApiRequest {

    public CommunityTagSearchRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 搜索格子标签
     *
     * @param keyword 搜索内容
     */
    public static CommunityTagSearchRequest searchCommunityTags(String keyword, BaseRequestWrapper.ResponseListener<CommunityTagList> listener) {
        Map<String, Object> params = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        // The keyword is sent as given; no length or content check happens before the request.
        jsonObject.addProperty("keyword", keyword);
        // The type is added as the string "1", so it serializes with quotes, unlike the numeric
        // type in CommunityListRequest.
        jsonObject.addProperty("type", "1");

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 117, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CommunityTagSearchRequest) builder.build(CommunityTagSearchRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunityTags(response, jsonObject);
    }

    protected CommunityTagList parseCommunityTags(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityTagList result = null;
        int code = jsonObject.get("code").getAsInt();
        // Only Code.CODE_SUCCESS yields a tag list. Other codes return null, and a missing code
        // field throws.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // Gson maps the data object onto CommunityTagList. An absent data gives a null element
            // and so a null result.
            Type type = new TypeToken<CommunityTagList>(){}.getType();
            result = mGson.fromJson(data, type);
        }
        return result;
    }
}
