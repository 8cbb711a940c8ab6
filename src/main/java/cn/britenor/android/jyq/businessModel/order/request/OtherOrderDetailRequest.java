/*
 * Fetches order details for an order type and a community, optionally narrowed to one goods id,
 * and parses the reply into an OtherOrderItem. Both factories share one path: requestOtherOrder
 * forwards with goods id 0 to requestOtherOrderWithGoods. That method builds the JSON, passes it
 * to SendJson with OTHER_ORDER_MODE and 55, and posts the result under "data". The class also
 * holds the mode constant that the other order requests here pass to SendJson.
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

public class OtherOrderDetailRequest extends ApiRequest {

    public static final int OTHER_ORDER_ID = 10 ;
    /**
     * The dynamic-price, confirm, submit, total-price and update-money requests also pass this as
     * the mode argument to SendJson, so changing it changes every one of them.
     */
    public static final int OTHER_ORDER_MODE = 11 ;

    public OtherOrderDetailRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }


    /**
     * Calling requestOtherOrder(3, 7, l) sends {"orderType":3,"communityId":7,"goodsId":0}.
     */
    public static OtherOrderDetailRequest requestOtherOrder(int orderType, int communityId, BaseRequestWrapper.ResponseListener<OtherOrderItem> listener){
        return requestOtherOrderWithGoods(orderType,communityId,0,listener);
    }

    public static OtherOrderDetailRequest requestOtherOrderWithGoods(int orderType, int communityId, int mGoodsId, BaseRequestWrapper.ResponseListener<OtherOrderItem> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderType",orderType);
        jsonObject.addProperty("communityId",communityId);
        jsonObject.addProperty("goodsId",mGoodsId);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), OTHER_ORDER_MODE, 55, jsonObject.toString())));
        return new RequestBuilder<OtherOrderDetailRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(OtherOrderDetailRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderItem(response,json);
    }

    protected OtherOrderItem parseOrderItem(Response response, @NonNull JsonObject json) throws Exception {
        OtherOrderItem item = null;
        // Only code 1 produces an item; any other code leaves item null, and null is returned.
        if(json.get("code").getAsInt() == 1){
            JsonObject json2 = json.getAsJsonObject("data");
            item = mGson.fromJson(json2,new TypeToken<OtherOrderItem>(){}.getType());
        }
        return item;
    }

}
