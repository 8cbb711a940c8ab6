/*
 * Builds and parses a POST that sets a community's cover. requestCover packs the community id and
 * cover string into a JSON object, wraps it with PostRequest.SendJson and the fixed pair 2, 144,
 * and hands the result to RequestBuilder with caching on and the caller's listener. parseResponse
 * then reads only code and msg from the reply.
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
 * 社群封面设置
 */
public class CommunityCoverRequest extends ApiRequest {

    public CommunityCoverRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * The JSON string passes through PostRequest.SendJson and then JSONUtils.object2Json. The
     * map's toString becomes the params, so the text has the HashMap form {data=...} rather than a
     * form-encoded body.
     */
    public static CommunityCoverRequest requestCover(int communityId, String cover, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("cover", cover);

        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 144, jsonObject.toString())));
        return new RequestBuilder<CommunityCoverRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityCoverRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    /**
     * A fresh NoDataResponse is filled whatever the code is. If "code" or "msg" is missing, get
     * returns null and the chained getter throws out of the method.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonElement.get("code").getAsInt());
        result.setMsg(jsonElement.get("msg").getAsString());

        return result;
    }
}
