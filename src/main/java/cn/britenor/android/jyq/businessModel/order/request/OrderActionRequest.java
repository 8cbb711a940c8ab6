/*
 * Posts a single order number as an order operation and returns the server's code and message in a
 * NoDataResponse. operateOrder puts orderNo into a JSON object and wraps it with
 * PostRequest.SendJson using the pair 11 and 4. It stores the serialized result under data and
 * builds the request with the cache cleared. parseResponse then calls parseResult.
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

public class OrderActionRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull  JsonObject jsonElement) throws Exception {
        return parseResult(httpResponse,jsonElement);
    }

    public OrderActionRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static OrderActionRequest operateOrder( String orderNo,BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap map = new HashMap();
        JsonObject jsonObject = new JsonObject();
        // orderNo is the only field, and a null value is stored as JSON null by Gson's
        // addProperty.
        jsonObject.addProperty("orderNo", orderNo);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 4, jsonObject.toString())));
        return new RequestBuilder<OrderActionRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(OrderActionRequest.class);
    }

    /**
     * Copies code and msg whatever the code is, so a failure still returns a response object. A
     * missing field throws a NullPointerException.
     */
    protected NoDataResponse parseResult(Response httpResponse,@NonNull JsonObject jsonElement)
            throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonElement.get("code").getAsInt());
        response.setMsg(jsonElement.get("msg").getAsString());
        return response;
    }
}
