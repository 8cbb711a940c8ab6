/*
 * Sends a remark for one item inside a community and reads back a status-only reply.
 * requestItemRemark puts communityId, remark and itemId into JSON, passes it through
 * PostRequest.SendJson with the fixed pair 2, 125, and builds a cached POST with the caller's
 * listener. parseResponse routes every reply to parseNoDataResponse, which copies code and msg.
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
 * 社群子信息备注
 */
public class CommunityItemRemarkRequest extends ApiRequest {

    public CommunityItemRemarkRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * remark is added as given with no empty check, unlike the optional title and url in the
     * notice publish request.
     */
    public static CommunityItemRemarkRequest requestItemRemark(int communityId, String remark, int itemId, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("remark", remark);
        jsonObject.addProperty("itemId", itemId);

        HashMap<String, String> map = new HashMap<>();
        // map.toString() yields {data=<wrapped json>}, and that string is the whole params value.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 125, jsonObject.toString())));
        return new RequestBuilder<CommunityItemRemarkRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityItemRemarkRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    /**
     * Nothing checks the code for success, so callers get code and msg and must decide themselves.
     * A missing key throws out of here.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonElement.get("code").getAsInt());
        result.setMsg(jsonElement.get("msg").getAsString());

        return result;
    }
}
