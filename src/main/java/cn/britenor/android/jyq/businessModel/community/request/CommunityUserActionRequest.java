/*
 * Sends a community ID and a user ID to the server and reports back only the reply's code and
 * message. requestCommunityUserAction builds the two-field payload and a POST request with cache
 * clearing on. parseResponse hands the reply to parseCommunityUserActionResult.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作格子用户
 */
public class CommunityUserActionRequest extends ApiRequest {

    public CommunityUserActionRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 操作格子用户
     *
     * @param communityId 格子ID
     * @param userId      用户ID
     */
    public static CommunityUserActionRequest requestCommunityUserAction(int communityId, int userId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        JsonObject jsonObject = new JsonObject();
        // Both IDs go out as numbers. For community 7 and user 42, the inner JSON is
        // {"communityId":7,"userId":42} before SendJson wraps it.
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("userId", userId);

        Map<String, Object> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 148, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CommunityUserActionRequest) builder.build(CommunityUserActionRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunityUserActionResult(response, jsonObject);
    }

    protected NoDataResponse parseCommunityUserActionResult(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // The result is built for every code, success or not, so the caller reads the outcome from
        // getCode. A missing code or msg field makes the getter chain throw.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }
}
