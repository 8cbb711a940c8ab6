/*
 * Posts a password and wraps the reply's code and msg in a NoDataResponse. setPassword() wraps the
 * JSON through PostRequest.SendJson with 3 and block id 78, then builds the POST with
 * ApiRequest.RequestBuilder. The base class routes the reply through parseResponse to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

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

public class SetPasswordRequest  extends ApiRequest{
    public SetPasswordRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject result) throws Exception {
        return parseNoData(response,result);
    }

    /**
     * The password enters the payload exactly as passed. There is no PasswordEncoder or AesUtil
     * step, unlike RegisterRequest and CheckPasswordRequest.
     */
    public static SetPasswordRequest setPassword(String password,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("password", password);
        int blockId = 78;
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 3, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // The body is the HashMap's toString text, {data=<wrapped json>}, with the cache cleared
        // on every call.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (SetPasswordRequest) builder.build(SetPasswordRequest.class);
    }

    /**
     * Builds an object from code and msg without checking for success. A missing "code" or "msg",
     * or msg as JSON null, throws out of parseResponse.
     */
    protected NoDataResponse parseNoData(Response response, JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        return noDataResponse;
    }
}
