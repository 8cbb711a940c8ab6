/*
 * Requests the detail of one order and parses the reply into an OrderDetail. requestOrderDetail
 * wraps {"transactionId": id} through PostRequest.SendJson, stores it under the key "data", and
 * sends it as a POST that always clears the cache, with the map's toString text as the body.
 * parseResponse delegates to parseOrderDetail.
 */
package cn.britenor.android.jyq.businessModel.wallet.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wallet.object.OrderDetail;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class OrderDetailRequest extends ApiRequest {

    public OrderDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    public static OrderDetailRequest requestOrderDetail(int id, BaseRequestWrapper.ResponseListener<OrderDetail> listener){
        JsonObject params = new JsonObject();
        // The id argument is sent under the key "transactionId", not "id".
        params.addProperty("transactionId", id);
        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 9, 18, params.toString())));
        RequestBuilder builder = new RequestBuilder()
            .setMethod(RequestHelper.MODE_POST)
            .setBody(map.toString())
            .setClearCache(true)
            .setListener(listener);
        return (OrderDetailRequest) builder.build(OrderDetailRequest.class);

    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderDetail(response, json);
    }

    protected OrderDetail parseOrderDetail(Response response, @NonNull JsonObject json) throws Exception {
        OrderDetail orderDetail = null;
        // Only a code of 1 yields an OrderDetail, and other codes return null. A missing "code"
        // makes getAsInt throw. A code of 1 with no "data" object ends in Gson returning null.
        if(json.get("code").getAsInt()==1) {
            JsonObject data = json.getAsJsonObject("data");
            orderDetail = mGson.fromJson(data, new TypeToken<OrderDetail>() {
            }.getType());
        }
        return orderDetail;


    }
}
