/*
 * Fetches the logistics records of one order and maps them to a list of OrderLogisticsInfo.
 * requestOrderLogistics wraps the order number through PostRequest.SendJson with the fixed numbers
 * 11 and 22 and posts the serialised result as the data entry of the body. parseResponse delegates
 * to parseData, which reads the reply's data array.
 */
package cn.britenor.android.jyq.businessModel.logistics.send.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.logistics.s.object.OrderLogisticsInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class OrderLogisticsRequest extends ApiRequest {

    public OrderLogisticsRequest(RequestBuilder builder) {
        super(builder);
    }

    public static OrderLogisticsRequest requestOrderLogistics(String orderNo, BaseRequestWrapper.ResponseListener<List<OrderLogisticsInfo>> listener) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderNo", orderNo);

        Map<String, String> map = new HashMap<>();
        Object j = PostRequest.SendJson(MyApplication.getContext(), 11, 22, jsonObject.toString());
        String data = JSONUtils.object2Json(j);
        map.put("data", data);
        RequestBuilder requestBuilder = new RequestBuilder();
        ApiRequest request = requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(OrderLogisticsRequest.class);
        return (OrderLogisticsRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    protected List<OrderLogisticsInfo> parseData(Response response, @NonNull JsonObject json) throws Exception {
        List<OrderLogisticsInfo> result = null;
        int code = json.get("code").getAsInt();
        // Any code other than 1 gives null, while a successful reply with an empty array maps to
        // an empty list, so null marks only a failed call.
        if (1 == code) {
            // getAsJsonArray casts, so a data field that is an object rather than an array throws
            // ClassCastException.
            JsonArray dataJsonArray = json.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the element type List<OrderLogisticsInfo> at
            // run time, which a plain List.class would lose to erasure.
            result = mGson.fromJson(dataJsonArray, new TypeToken<List<OrderLogisticsInfo>>() {
            }.getType());
        }
        return result;
    }

}
