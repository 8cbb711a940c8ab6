/*
 * Sets a community's type and reads back code and msg. requestCommunityType sends communityId and
 * type, wraps the JSON with PostRequest.SendJson and the pair 2, 145, and builds a cached POST
 * with the caller's listener. parseResponse returns a NoDataResponse built from the reply.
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
 * 社群类型设置
 */
public class CommunityTypeRequest extends ApiRequest {

    /**
     * Named type values 1 to 3. requestCommunityType does not check its argument against them, so
     * any int is sent.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public CommunityTypeRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * Both fields are always present, with no filtering of zero or negative values.
     */
    public static CommunityTypeRequest requestCommunityType(int communityId, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("type", type);

        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 145, jsonObject.toString())));
        return new RequestBuilder<CommunityTypeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityTypeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    /**
     * A NoDataResponse is returned for any code. When "code" or "msg" is absent, get returns null
     * and the chained getter throws, which leaves through the declared throws Exception.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonElement.get("code").getAsInt());
        result.setMsg(jsonElement.get("msg").getAsString());

        return result;
    }
}
