/*
 * Builds a POST request that sends a dynamic id and a total price, and turns the reply into an
 * OtherOrderItem for the listener. The static factory packs the two values into a JSON object and
 * hands its text to PostRequest.SendJson with the shared order mode, the number 37 and a trailing
 * true. It serializes the result under a single "data" key and uses the map's string form as the
 * body. When the response arrives, parseResponse delegates to parseOrderItem.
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

public class DynamicPriceOrderRequest extends ApiRequest {

    public DynamicPriceOrderRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * For dynamicId 5 and totalPrice 12.5, the JSON text passed on is
     * {"dynamicId":5,"totalPrice":12.5}.
     */
    public static DynamicPriceOrderRequest requestDynamicOrder(int dynamicId, double totalPrice, BaseRequestWrapper.ResponseListener<OtherOrderItem> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId",dynamicId);
        jsonObject.addProperty("totalPrice",totalPrice);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), OtherOrderDetailRequest.OTHER_ORDER_MODE, 37, jsonObject.toString(),true)));
        return new RequestBuilder<DynamicPriceOrderRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicPriceOrderRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderItem(response,json);
    }

    protected OtherOrderItem parseOrderItem(Response response, @NonNull JsonObject json) throws Exception {
        OtherOrderItem item = null;
        // Only code 1 yields an item and any other code returns null; a reply without "code"
        // throws a NullPointerException from getAsInt.
        if(json.get("code").getAsInt() == 1){
            JsonObject json2 = json.getAsJsonObject("data");
            item = mGson.fromJson(json2,new TypeToken<OtherOrderItem>(){}.getType());
        }
        return item;
    }
}
