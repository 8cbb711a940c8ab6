/*
 * Builds the wallet action request submitted before logout and reads its reply. submitWalletAction
 * wraps an empty JSON object through PostRequest.SendJson with the numbers 9 and 16. It puts the
 * serialised result under "data" and builds a POST request bound to the listener. For each reply,
 * parseResponse hands the JSON to parseNoDataResponse, which keeps only the code and message.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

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

/*
 * 钱包操作
 */
public class WalletActionRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(httpResponse, json);
    }

    public WalletActionRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 钱包操作（退出登录前提交）
     *
     * @param listener Listener, may be null
     * @return Request
     */
    public static WalletActionRequest submitWalletAction(BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 16, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        // The body is this map's toString text, which for a HashMap takes the form {data=...}.
        return new RequestBuilder<WalletActionRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WalletActionRequest.class);
    }

    /**
     * Only "code" and "msg" are read; any other field in the reply is ignored.
     */
    protected NoDataResponse parseNoDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse response = new NoDataResponse();
        // A reply without "code" or "msg" makes get return null, so the chained getAsInt or
        // getAsString throws and no response is built.
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
