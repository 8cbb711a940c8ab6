/*
 * Posts a new nickname and reads code, msg and a boolean data value from the reply into a
 * NoDataResponse. setNickName() wraps the nickname through PostRequest.SendJson with 3 and block
 * id 9, then builds the POST with ApiRequest.RequestBuilder. parseResponse delegates to
 * parseNoData.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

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
import java.util.Map;

import okhttp3.Response;

public class SetNickNameRequest extends ApiRequest {
    public SetNickNameRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject result) throws Exception {
        return parseNoData(response, result);
    }

    public static SetNickNameRequest setNickName(String nickName, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("nickName", nickName);
        int blockId = 9;
        // This call passes the string "2.0" ahead of the two ints, so it reaches a different
        // SendJson overload from the other requests in this package.
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), "2.0",3, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // setBody receives the map's toString form, {data=<wrapped json>}.
        RequestBuilder builder = new RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (SetNickNameRequest) builder.build(SetNickNameRequest.class);
    }

    /**
     * Unlike the other NoDataResponse parsers here, this one also reads "data", as a boolean. A
     * reply without "data" makes result.get return null, and getAsBoolean then throws out of
     * parseResponse, even when code and msg are present.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        noDataResponse.setData(result.get("data").getAsBoolean());
        return noDataResponse;
    }
}
