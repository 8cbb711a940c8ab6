/*
 * Sets a remark on a record chosen by id and reads back code and msg. requestRemark picks the
 * second number passed to PostRequest.SendJson from its boolean flag, sends id and remark, and
 * builds a cached POST with the caller's listener. parseResponse returns a NoDataResponse holding
 * the reply's "code" and "msg".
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
 * 社群备注
 */
public class CommunityRemarkRequest extends ApiRequest {

    public CommunityRemarkRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CommunityRemarkRequest requestRemark(boolean isce_notice, int id, String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {

        // true selects 147 and false selects 121. The JSON body is the same in both cases, so only
        // this number differs.
        int action = isce_notice ? 147 : 121;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("remark", remark);

        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, action, jsonObject.toString())));
        return new RequestBuilder<CommunityRemarkRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityRemarkRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    /**
     * The code is copied, not checked. A reply lacking "code" or "msg" throws out of the method.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonElement.get("code").getAsInt());
        result.setMsg(jsonElement.get("msg").getAsString());

        return result;
    }
}
