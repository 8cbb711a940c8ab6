/*
 * Fetches an authorization state and reduces the reply to a single Integer. fetchAuthState sends
 * an empty payload wrapped by PostRequest.SendJson with codes 10 and 43, with caching always
 * enabled. parseResponse hands the JSON reply to parseAuthState, which reads auState from the data
 * object.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class AuthStateRequest extends ApiRequest {

    /**
     * These are named auState values. The parser returns whatever integer the server sends, so
     * values other than these two can also reach the listener.
     */
    public static final int STATE_UNAUTHORIZED = 0;
    public static final int STATE_AUTHORIZED = 1;

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseAuthState(response, result);
    }

    public AuthStateRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AuthStateRequest fetchAuthState(BaseRequestWrapper.ResponseListener<Integer> listener) {
        Map<String, String> param = new HashMap<>();
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 43, ""
        )));
        return new RequestBuilder<AuthStateRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(true)
                .setListener(listener)
                .create(AuthStateRequest.class);
    }

    protected Integer parseAuthState(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        // -1 marks failure. It is kept when code is not 1 or data is missing, so it can be told
        // apart from STATE_UNAUTHORIZED (0).
        int authState = -1;
        if (result.get("code").getAsInt() == 1) {
            JsonObject data = result.getAsJsonObject("data");
            if (data != null) {
                authState = data.get("auState").getAsInt();
            }
        }

        return authState;
    }

}
