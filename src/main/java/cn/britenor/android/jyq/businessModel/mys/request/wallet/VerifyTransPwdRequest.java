/*
 * Builds and reads back the trade-password check. verifyTransPwd puts transPwd into a JsonObject
 * and sends it through the four-argument PostRequest.SendJson with the codes 3 and 26, where the
 * other wallet calls here pass a fifth argument. It converts the result with JSONUtils.object2Json
 * and wraps it as the "data" entry of a POST body. parseResponse turns the reply into a
 * BooleanDataResponse that also holds the data member.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.BooleanDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/*
 * 校验交易密码
 */
public class VerifyTransPwdRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseBooleanDataResponse(httpResponse, json);
    }

    public VerifyTransPwdRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 校验交易密码
     *
     * @param transPwd      交易密码
     * @param listener      校验监听
     * @return Request
     */
    public static VerifyTransPwdRequest verifyTransPwd(String transPwd,BaseRequestWrapper.ResponseListener<BooleanDataResponse> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject object = new JsonObject();
        object.addProperty("transPwd", transPwd);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                3, 26, object.toString());
        String data = JSONUtils.object2Json(jsonObject);
        map.put("data", data);
        VerifyTransPwdRequest request = new RequestBuilder<VerifyTransPwdRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(VerifyTransPwdRequest.class);
        return request;
    }

    /**
     * Reads code, msg and data, and throws if any of them is absent. Gson's getAsBoolean reads a
     * string with Boolean.parseBoolean, so "true" gives true, while "1" or the number 1 gives
     * false.
     */
    protected BooleanDataResponse parseBooleanDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        BooleanDataResponse response = new BooleanDataResponse();
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        response.setData(json.get("data").getAsBoolean());
        return response;
    }
}
