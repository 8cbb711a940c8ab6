/*
 * Fetches one page of a community's blacklist and turns the reply into a BlackMemberList.
 * sendBlackMemberList packs the community id and page into JSON, wraps it through
 * PostRequest.SendJson with the numbers 2 and 157, and hands the result to a RequestBuilder as a
 * POST body. parseResponse then reads the server's JSON through parseBlackMemberList, and that
 * result goes to the listener typed for BlackMemberList.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.BlackMemberList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 获取黑名单列表
 */
public class BlackMemberListRequest extends ApiRequest {

    public BlackMemberListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BlackMemberListRequest sendBlackMemberList(int communityId, int currentPage, BaseRequestWrapper.ResponseListener<BlackMemberList> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("currentPage", currentPage);
        // Page size is fixed at 10. For communityId 5 and currentPage 2 the payload is
        // {"communityId":5,"currentPage":2,"pageSize":10}.
        jsonObject.addProperty("pageSize", 10);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 157, jsonObject.toString())));
        // The body is the map's toString form, which reads {data=...} with the serialized SendJson
        // result as the value.
        return new RequestBuilder<BlackMemberListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(BlackMemberListRequest.class);
    }

    /**
     * Whatever this returns reaches a listener declared as ResponseListener<BlackMemberList>, so
     * the parse method's return type has to stay BlackMemberList.
     */
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseBlackMemberList(response, json);
    }

    protected BlackMemberList parseBlackMemberList(Response response, JsonObject json) throws Exception {
        BlackMemberList blackMemberList = null;
        // Only code 1 yields a list, and any other code returns null. A reply with no code member
        // throws, because get returns null.
        if (json.get("code").getAsInt() == 1) {
            JsonObject dataJson = json.getAsJsonObject("data");
            blackMemberList = (BlackMemberList) mGson.fromJson(dataJson, new TypeToken<BlackMemberList>() {
            }.getType());
        }
        return blackMemberList;
    }

}
