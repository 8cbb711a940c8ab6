/*
 * Posts registration data (mobile, encoded password, nation code and a numeric code) and wraps the
 * reply's code and msg in a NoDataResponse. register() builds the JSON and wraps it through
 * PostRequest.SendJson with send id 3 and block id 3. It then builds the POST with
 * ApiRequest.RequestBuilder. parseResponse then delegates to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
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

public class RegisterRequest extends ApiRequest {

    public RegisterRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject result) throws Exception {
        return parseNoData(response, result);
    }

    /**
     * The password passes through PasswordEncoder.encode before it enters the payload. code is an
     * int, so Gson writes it as a JSON number, for example "code":1234, while BindAccountRequest
     * sends its code as a string.
     */
    public static RegisterRequest register(String mobile, String password,
                                           int nationCode, int code,BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("mobile", mobile);
        dataJson.addProperty("password", PasswordEncoder.encode(password));
        dataJson.addProperty("nationCode", nationCode);
        dataJson.addProperty("code", code);
        int sendId = 3;
        int blockId = 3;
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), sendId, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // setBody gets the map's toString form, {data=<wrapped json>}, and every registration call
        // clears the cache.
        RequestBuilder builder = new RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (RegisterRequest) builder.build(RegisterRequest.class);
    }

    /**
     * Copies code and msg without checking for success, so the caller must judge the result from
     * getCode. Unlike the parsers here that return null, it always builds an object. A reply that
     * lacks "code" or "msg", or has msg as JSON null, throws out of parseResponse.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        return noDataResponse;
    }
}
