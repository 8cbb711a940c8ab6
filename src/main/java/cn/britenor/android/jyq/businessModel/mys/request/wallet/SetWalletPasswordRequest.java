/*
 * Sets the wallet transaction password. setWalletPassword wraps transPwd in a JSON payload for
 * PostRequest.SendJson with the fixed numbers 9 and 3 and true, and posts it with cache clearing.
 * parseResponse turns the reply into a BooleanDataResponse holding code, msg and a data flag.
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
 * 设置交易密码
 */
public class SetWalletPasswordRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseBooleanDataResponse(httpResponse, json);
    }

    public SetWalletPasswordRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 设置交易密码
     *
     * @param transPwd 交易密码（调用方已编码）
     * @param listener Listener, isValid tells whether the password was set
     * @return Request
     */
    public static SetWalletPasswordRequest setWalletPassword(String transPwd, BaseRequestWrapper.ResponseListener<BooleanDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // The value is sent as given; this method does no encoding or checks.
        object.addProperty("transPwd", transPwd);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 3, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<SetWalletPasswordRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SetWalletPasswordRequest.class);
    }

    /**
     * Reads "code", "msg" and the "data" flag.
     */
    protected BooleanDataResponse parseBooleanDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        BooleanDataResponse response = new BooleanDataResponse();
        // A reply lacking code or msg throws here, before data is looked at.
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        // data is optional: when it is absent or JSON null, setData is skipped and the response
        // keeps BooleanDataResponse's own default. A non-boolean primitive such as "yes" or 1
        // makes getAsBoolean return false, and a JSON object there throws.
        if (json.has("data") && !json.get("data").isJsonNull()) {
            response.setData(json.get("data").getAsBoolean());
        }
        return response;
    }
}
