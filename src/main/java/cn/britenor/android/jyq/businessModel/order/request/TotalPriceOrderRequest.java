/*
 * Requests order details priced from a single total and parses the reply into an OtherOrderItem.
 * The factory sends the total through SendJson with OTHER_ORDER_MODE, the number 43 and a trailing
 * true. It then posts the serialized result as the single "data" entry of the body, and
 * parseResponse delegates to parseOrderItem.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class TotalPriceOrderRequest extends ApiRequest {

    public TotalPriceOrderRequest(RequestBuilder builder) {
        super(builder);
    }

    public static TotalPriceOrderRequest requestTotalPriceOrder(double totalPrice, BaseRequestWrapper.ResponseListener<OtherOrderItem> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Because the value is a double, a total of 20 is written as {"totalPrice":20.0}.
        jsonObject.addProperty("totalPrice",totalPrice);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), OtherOrderDetailRequest.OTHER_ORDER_MODE, 43, jsonObject.toString(),true)));
        return new RequestBuilder<TotalPriceOrderRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(TotalPriceOrderRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderItem(response,json);
    }

    protected OtherOrderItem parseOrderItem(Response response, @NonNull JsonObject json) throws Exception {
        OtherOrderItem item = null;
        // Only code 1 returns an item and any other code returns null; a missing "code" throws a
        // NullPointerException.
        if(json.get("code").getAsInt() == 1){
            JsonObject json2 = json.getAsJsonObject("data");
            item = mGson.fromJson(json2,new TypeToken<OtherOrderItem>(){}.getType());
        }
        return item;
    }
}
