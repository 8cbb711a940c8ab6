/*
 * Pays for an order from the wallet balance by posting the order number and the transaction
 * password, then returns the server's code and message. payWithTransPassword builds the body with
 * PostRequest.SendJson using the pair 11 and 10 and clears the cache. The reply flows through
 * parseResponse into parseResult.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 钱包余额支付
 */

public class PayWithTransPasswordRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull  JsonObject jsonElement) throws Exception {
        return parseResult(httpResponse,jsonElement);
    }

    public PayWithTransPasswordRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static PayWithTransPasswordRequest payWithTransPassword( String orderNo,String transPwd,BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap map = new HashMap();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderNo", orderNo);
        // The password goes through PasswordEncoder.encode before it is added, so the JSON carries
        // its encoded form rather than the text passed in.
        jsonObject.addProperty("transPwd", PasswordEncoder.encode(transPwd));
        // The outer wrapping matches the other order requests: SendJson output is serialized and
        // placed under data, and the body is the map's toString.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 10, jsonObject.toString())));
        return new RequestBuilder<PayWithTransPasswordRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(PayWithTransPasswordRequest.class);
    }

    protected NoDataResponse parseResult(Response httpResponse,@NonNull JsonObject jsonElement)
            throws Exception {
        // Any code is returned as is, so success and failure are told apart by the code. This
        // method throws only when the code or msg field is missing.
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonElement.get("code").getAsInt());
        response.setMsg(jsonElement.get("msg").getAsString());
        return response;
    }
}
