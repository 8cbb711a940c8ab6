/*
 * Asks the server to confirm a set of orders and parses the reply into an OrderConfirm. The
 * factory wraps the caller's orderInfos string in a JSON object. It passes that to the SendJson
 * overload that also takes the version string "2.0", together with the shared order mode and the
 * number 39, and posts the serialized result under the "data" key.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OrderConfirm;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class OrderConfirmRequest extends ApiRequest {

    public OrderConfirmRequest(RequestBuilder builder) {
        super(builder);
    }

    public static OrderConfirmRequest requestOrderConfirm(String orderInfos,BaseRequestWrapper.ResponseListener<OrderConfirm> listener){
        JsonObject jsonObject = new JsonObject();
        // orderInfos is added as a plain string property, so any JSON it holds is sent escaped
        // inside a string rather than as nested objects.
        jsonObject.addProperty("orderInfos",orderInfos);
        HashMap<String,String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), "2.0", OtherOrderDetailRequest.OTHER_ORDER_MODE, 39, jsonObject.toString())));
        return new RequestBuilder<OrderConfirmRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(OrderConfirmRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderConfirm(response,json);
    }

    protected OrderConfirm parseOrderConfirm(Response response, @NonNull JsonObject json) throws Exception {
        OrderConfirm confirm = null;
        // Returns null unless code is 1; when "data" is absent, getAsJsonObject gives null, and
        // Gson's fromJson then also returns null.
        if(json.get("code").getAsInt() == 1){
            JsonObject json2 = json.getAsJsonObject("data");
            confirm = mGson.fromJson(json2,new TypeToken<OrderConfirm>(){}.getType());
        }
        return confirm;
    }
}
