/*
 * Builds and reads back the wallet recharge call. recharge puts the amount and a type into a
 * JsonObject and sends its text through PostRequest.SendJson with the codes 9 and 13. It converts
 * the result with JSONUtils.object2Json and wraps it as the "data" entry of a POST body, with
 * cache clearing on and the caller's listener attached. parseResponse reduces the reply to code
 * and msg through parseNoDataResponse.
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
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/***
 * 充值
 */

public class RechargeRequest extends ApiRequest {

    /**
     * TYPE_FIRST and TYPE_SECOND are the values callers can pass as recharge's type. recharge
     * copies whatever int it gets into "type" without checking it against them.
     */
    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(httpResponse, json);
    }

    public RechargeRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 充值
     * @param money         充值金额
     * @param type          充值类型
     * @param listener      Listener
     * @return Request
     */
    public static RechargeRequest recharge(double money, int type,
                                           BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject object = new JsonObject();
        object.addProperty("amount", MoneyUtils.getMoney(money));
        object.addProperty("type", type);
        // The same SendJson call shape as the other wallet requests, differing only in the second
        // code, so requests are told apart by this pair.
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 13, object.toString(),true);
        String data = JSONUtils.object2Json(jsonObject);
        map.put("data", data);
        RechargeRequest request = new RequestBuilder<RechargeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RechargeRequest.class);
        return request;
    }

    /**
     * Reads only code and msg. A missing member makes get return null and the call throws, and
     * that exception goes out through parseResponse.
     */
    protected NoDataResponse parseNoDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
