/*
 * Posts a mobile number, nation code, a code string, a type, and a third-party type and token,
 * then parses the reply into BoundData. bind() puts the six arguments into one JSON object and
 * wraps it through PostRequest.SendJson with 3 and block id 5. It then builds the POST with
 * ApiRequest.RequestBuilder. The base class routes the reply through parseResponse to
 * parseBoundData.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.object.BoundData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BindAccountRequest extends ApiRequest {

    /**
     * These values are offered for bind's type argument; no code here branches on them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public BindAccountRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject result) throws Exception {
        return parseBoundData(response, result);
    }

    /**
     * Each argument becomes a JSON property of the same name. A null mobile, code or tpToken is
     * added by Gson as JSON null. nationCode, type and tpType go out as JSON numbers.
     */
    public static BindAccountRequest bind(String mobile, int nationCode,String code,
                                          int type,int tpType,String tpToken, BaseRequestWrapper.ResponseListener<BoundData> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("mobile", mobile);
        dataJson.addProperty("nationCode", nationCode);
        dataJson.addProperty("code", code);
        dataJson.addProperty("type", type);
        dataJson.addProperty("tpType", tpType);
        dataJson.addProperty("tpToken",tpToken);
        // Block id 5 is the same one VerifyCodeRequest uses; 3 is passed as SendJson's second
        // argument.
        int blockId = 5;
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 3, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // The body is the map's toString text, {data=<wrapped json>}, and the cache is cleared for
        // every bind call.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (BindAccountRequest) builder.build(BindAccountRequest.class);
    }

    /**
     * Returns BoundData from "data" only when "code" is 1; otherwise it returns null, for example
     * {"code":0,...} gives null. A reply without "code" throws out of parseResponse.
     */
    protected BoundData parseBoundData(Response response, JsonObject result) throws Exception {
        BoundData boundData = null;
        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            return  mGson.fromJson(data, new TypeToken<BoundData>() {
            }.getType());
        }
        return boundData;
    }
}
