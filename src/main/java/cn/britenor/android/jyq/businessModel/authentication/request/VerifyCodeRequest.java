/*
 * Posts a mobile number, nation code, code and type, and wraps the reply's code and msg in a
 * NoDataResponse. The two factory methods differ only in the Java type of code, so
 * verifyNumericCode sends a JSON number and verifyCode a JSON string, for example 1234 versus
 * "1234". Both use send id 3 and block id 5, the same block id as BindAccountRequest. They build
 * the POST through ApiRequest.RequestBuilder, and parseResponse then delegates to parseNoData.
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

public class VerifyCodeRequest extends ApiRequest {

    /**
     * These values are offered for the type argument of both factory methods; this class attaches
     * no behaviour to them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public VerifyCodeRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject result) throws Exception {
        return parseNoData(response, result);
    }

    /**
     * Gson writes code as a JSON number, so the payload reads {...,"code":1234,...}. A code
     * written with a leading zero, such as "0123", keeps that zero only through verifyCode, which
     * takes a String.
     */
    public static VerifyCodeRequest verifyNumericCode(String mobile,int nationCode,int code,int type,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){

        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("mobile", mobile);
        dataJson.addProperty("nationCode", nationCode);
        dataJson.addProperty("code", code);
        dataJson.addProperty("type", type);
        int sendId = 3;
        int blockId = 5;
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), sendId, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // The body is the HashMap's toString text, {data=<wrapped json>}, with MODE_POST and the
        // cache cleared on each call.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (VerifyCodeRequest) builder.build(VerifyCodeRequest.class);
    }

    /**
     * Same payload as verifyNumericCode except that code is added as a String. A null code is sent
     * as JSON null.
     */
    public static VerifyCodeRequest verifyCode(String mobile, int nationCode, String code, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("mobile", mobile);
        dataJson.addProperty("nationCode", nationCode);
        dataJson.addProperty("code", code);
        dataJson.addProperty("type", type);
        int sendId = 3;
        int blockId = 5;
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), sendId, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // Builder settings match verifyNumericCode, so the JSON type of code is the only
        // difference in the request.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (VerifyCodeRequest) builder.build(VerifyCodeRequest.class);
    }

    /**
     * Always returns an object holding the reply's code and msg, so success is judged by the
     * caller from getCode. A missing "code" or "msg", or msg as JSON null, throws out of
     * parseResponse.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        return noDataResponse;
    }
}
