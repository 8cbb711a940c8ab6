/*
 * Fetches the closure records for one order by its numeric ID and decodes them into a list of
 * CloseOrderItem. getCloseOrderItems posts the ID through PostRequest.SendJson with the pair 11
 * and 35, always clearing the cache. parseResponse then hands the reply to parseCloseOrderItems.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.CloseOrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 订单关闭详情
 */

public class CloseOrderItemsRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonElement) throws Exception {
        return parseCloseOrderItems(httpResponse, jsonElement);
    }

    public CloseOrderItemsRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CloseOrderItemsRequest getCloseOrderItems(int orderId, BaseRequestWrapper.ResponseListener<List<CloseOrderItem>> responseListener) {

        HashMap map = new HashMap();
        JsonObject jsonObject = new JsonObject();
        // Unlike the other order requests here, which key on the string orderNo, this one sends
        // the integer orderId.
        jsonObject.addProperty("orderId", orderId);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 35, jsonObject.toString())));
        return new RequestBuilder<CloseOrderItemsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CloseOrderItemsRequest.class);
    }

    protected List<CloseOrderItem> parseCloseOrderItems(Response httpResponse, @NonNull JsonObject jsonElement)
            throws Exception {
        List<CloseOrderItem> data = null;
        // Only code 1 produces a list, and any other code returns null. An empty JSON array in
        // data gives an empty list rather than null.
        if (jsonElement.get("code").getAsInt() == 1) {
            // Read as a plain JsonElement because the list form needs an array, not
            // getAsJsonObject. A missing data field makes Gson return null.
            JsonElement jsonArray = jsonElement.get("data");
            data = mGson.fromJson(jsonArray, new TypeToken<List<CloseOrderItem>>() {}.getType());
        }

        return data;
    }
}
