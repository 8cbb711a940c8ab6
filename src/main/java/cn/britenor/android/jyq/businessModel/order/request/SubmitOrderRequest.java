/*
 * Submits one or more orders for an order type and a delivery address, and returns the created
 * orders as a list of OrderItem. submitOrder puts the type, the address and the serialized order
 * list into one JSON object. It passes that text to SendJson with OTHER_ORDER_MODE, the number 1
 * and a trailing true, and posts the serialized result under "data". The order details and the raw
 * response both go to the debug log. parseResponse hands off to parseOrderList, which expects
 * "data" to be an array.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.SubmitOrder;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;
import java.util.List;

public class SubmitOrderRequest extends ApiRequest {


    public static final int SUBMIT_ACTION = 2;
    public static final int SUBMIT_ALT_ACTION = 3;
    public SubmitOrderRequest(RequestBuilder builder) {
        super(builder);
    }

    public static SubmitOrderRequest submitOrder(int orderType, int addressId, List<SubmitOrder> orders ,BaseRequestWrapper.ResponseListener<List<OrderItem>> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject mainJsonObject = new JsonObject();
        mainJsonObject.addProperty("orderType",orderType);
        mainJsonObject.addProperty("addressId",addressId);
        // A null list leaves the "detail" key out entirely, while an empty list is still sent. The
        // list is serialized to text and added as a string property, so it arrives as an escaped
        // JSON string inside the outer object.
        if(orders != null){
            mainJsonObject.addProperty("detail",JSONUtils.object2Json(orders));
            LogUtils.d("SubmitOrderRequest: details json" + JSONUtils.object2Json(orders));
        }
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), OtherOrderDetailRequest.OTHER_ORDER_MODE, 1, mainJsonObject.toString(),true)));
        return new RequestBuilder<SubmitOrderRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SubmitOrderRequest.class);

    }


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderList(response,json);
    }

    protected List<OrderItem> parseOrderList(Response response, @NonNull JsonObject json) throws Exception {
        LogUtils.d("SubmitOrderResponse: json" + JSONUtils.object2Json(json));
        List<OrderItem> items = null;
        // Only code 1 yields a list and any other code returns null; if "data" is an object rather
        // than an array, getAsJsonArray throws a ClassCastException.
        if(json.get("code").getAsInt() == 1){
            JsonArray json2 = json.getAsJsonArray("data");
            items = mGson.fromJson(json2,new TypeToken<List<OrderItem>>(){}.getType());
        }
        return items;
    }
}
