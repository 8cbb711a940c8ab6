/*
 * Sends the POST that removes one member from a community. The static factory wraps the two ids in
 * a JSON payload and passes it to RequestBuilder with cache clearing on. The reply is reduced to a
 * NoDataResponse that holds only code and msg.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 将成员移出社群
 */
public class RemoveCommunityMemberRequest extends ApiRequest {

    public RemoveCommunityMemberRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Removes the user userId from the community communityId.
     */
    public static RemoveCommunityMemberRequest sendRemoveMember(int communityId, int userId, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("userId", userId);
        HashMap<String, String> params = new HashMap<>();
        // The JSON text is wrapped by PostRequest.SendJson with the fixed arguments 2 and 142,
        // serialised again, and placed under the single key data.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 142, jsonObject.toString())));
        // The body is the map's toString form, {data=<json>}.
        return new RequestBuilder<RemoveCommunityMemberRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(RemoveCommunityMemberRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response, json);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        // Throws if code or msg is absent or JSON null, because get returns null for a missing
        // key. Any other fields in json are ignored.
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
