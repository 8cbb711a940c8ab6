/*
 * Sends a POST request that cancels an order, identified by its order number, with a numeric
 * reason ID. The server's code and message are returned as a NoDataResponse. cancelOrder builds
 * the body and the RequestBuilder, and parseResponse routes the reply through parseResult.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 取消订单
 */

public class CancelOrderRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull  JsonObject jsonElement) throws Exception {
        return parseResult(httpResponse,jsonElement);
    }

    public CancelOrderRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static CancelOrderRequest cancelOrder(String orderNo,int reasonId,BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap map = new HashMap();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderNo", orderNo);
        jsonObject.addProperty("reasonId", reasonId);
        // The JSON is wrapped by PostRequest.SendJson with the pair 11 and 6, serialized and
        // stored under data. The request body is the map's toString.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 6, jsonObject.toString())));
        return new RequestBuilder<CancelOrderRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CancelOrderRequest.class);
    }

    protected NoDataResponse parseResult(Response httpResponse,@NonNull JsonObject jsonElement)
            throws Exception {
        // A response object is built for every code, success or not, so the code value alone tells
        // the outcome. A reply missing code or msg throws instead.
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonElement.get("code").getAsInt());
        response.setMsg(jsonElement.get("msg").getAsString());
        return response;
    }
}
