/*
 * Builds a POST request for a community's module settings and turns the reply into a list of
 * CommunityModuleSetting. The static factory puts the community id into JSON, wraps it with
 * PostRequest.SendJson using fixed codes and places the result under a single "data" form entry.
 * The builder makes the instance, and the base class passes the parsed reply to parseResponse.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityModuleSettingRequest extends ApiRequest {

    public CommunityModuleSettingRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityModuleSettingRequest requestModuleSettings(int communityId, BaseRequestWrapper.ResponseListener<List<CommunityModuleSetting>> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("communityId", communityId);
        // The id is wrapped by SendJson, and its result is serialised to JSON again before
        // becoming the value of "data".
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 192, json.toString()));
        map.put("data", data);
        RequestBuilder builder = new RequestBuilder<List<CommunityModuleSetting>>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CommunityModuleSettingRequest) builder.build(CommunityModuleSettingRequest.class);
    }

    @Override
    protected List<CommunityModuleSetting> parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseModuleSettings(response, jsonObject);
    }

    protected List<CommunityModuleSetting> parseModuleSettings(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<CommunityModuleSetting> st = null;
        // Only a code of 1 yields a list. Any other code returns null, not an empty list.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
            // The "data" member must be a JSON array, and Gson maps each element to one
            // CommunityModuleSetting.
            st = mGson.fromJson(jsonArray, new TypeToken<List<CommunityModuleSetting>>() {
            }.getType());
        }
        return st;
    }
}
