/*
 * Builds a POST request for one member's record in a community and turns the reply into a
 * CommunityMember. The static factory packs the two ids into JSON and wraps it with
 * PostRequest.SendJson using fixed codes. The result goes into a single "data" form entry. The
 * builder makes the instance, and the base class then calls parseResponse with the parsed reply.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CommunityMemberRequest extends ApiRequest {

    public CommunityMemberRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityMemberRequest requestCommunityMember(int communityId, int userId, BaseRequestWrapper.ResponseListener<CommunityMember>
            listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("communityId", communityId);
        json.addProperty("userId", userId);
        // The ids are wrapped by SendJson, and its result is serialised to JSON again before
        // becoming the value of "data".
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 140, json.toString()));
        map.put("data", data);
        RequestBuilder builder = new RequestBuilder<CommunityMember>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CommunityMemberRequest) builder.build(CommunityMemberRequest.class);
    }

    @Override
    protected CommunityMember parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseMember(response, jsonObject);
    }

    protected CommunityMember parseMember(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityMember st = null;
        // Only a code of 1 is parsed. Any other code gives a null result.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject json = jsonObject.getAsJsonObject("data");
            // The "data" member must be a JSON object here, which Gson maps onto one
            // CommunityMember.
            st = mGson.fromJson(json, new TypeToken<CommunityMember>() {
            }.getType());
        }
        return st;
    }
}
