/*
 * Posts an entry to a community and reads back only code and msg. requestPost packs communityId,
 * remark, imgs and entryType into JSON, wraps it with PostRequest.SendJson and the pair 2, 124,
 * and builds a cached POST with the caller's listener. parseResponse always produces a
 * NoDataResponse from the reply's "code" and "msg".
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
 * 社群发帖
 */
public class CommunityPostRequest extends ApiRequest {

    public CommunityPostRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * imgs is sent as one string exactly as passed; this method neither splits nor joins it, and
     * none of the four fields is optional.
     */
    public static CommunityPostRequest requestPost(int communityId, String remark, String imgs, int entryType, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("remark", remark);
        jsonObject.addProperty("imgs", imgs);
        jsonObject.addProperty("entryType", entryType);

        HashMap<String, String> map = new HashMap<>();
        // The params string is the HashMap's toString, of the form {data=...}, not a URL-encoded
        // body.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 124, jsonObject.toString())));
        return new RequestBuilder<CommunityPostRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityPostRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    /**
     * No success check happens here, so a failure code still returns a filled object. A missing
     * key throws out of the method.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonElement.get("code").getAsInt());
        result.setMsg(jsonElement.get("msg").getAsString());

        return result;
    }
}
