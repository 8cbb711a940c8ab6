/*
 * Asks whether a transaction password has been set for the wallet. fetchWalletStatus sends an
 * empty JSON object through PostRequest.SendJson with the numbers 9 and 2. It builds a POST
 * request whose body holds the result under "data". parseResponse passes each reply to
 * parseBooleanDataResponse, which fills a BooleanDataResponse with the code, the message and, when
 * present, the boolean flag.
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
 * 钱包状态：是否已设置交易密码
 */
public class WalletStatusRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseBooleanDataResponse(httpResponse, json);
    }

    public WalletStatusRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 查询是否已设置交易密码
     *
     * @param listener Listener, getData/isValid tells whether the password is set
     * @return Request
     */
    public static WalletStatusRequest fetchWalletStatus(BaseRequestWrapper.ResponseListener<BooleanDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 2, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<WalletStatusRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WalletStatusRequest.class);
    }

    /**
     * Reads "code", "msg" and the "data" flag.
     */
    protected BooleanDataResponse parseBooleanDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        BooleanDataResponse response = new BooleanDataResponse();
        // A missing "code" or "msg" makes get return null and the chained getter throw, so both
        // keys are required in every reply.
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        // An absent or JSON null "data" leaves the response's data as it was instead of throwing.
        // For a string value, Gson's getAsBoolean parses the text, so "true" gives true and any
        // other text gives false.
        if (json.has("data") && !json.get("data").isJsonNull()) {
            response.setData(json.get("data").getAsBoolean());
        }
        return response;
    }
}
