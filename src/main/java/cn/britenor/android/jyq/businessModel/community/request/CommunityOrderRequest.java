/*
 * Creates an order for a community from a price and a count, and returns the server's order as an
 * OtherOrderItem. sendOrder sends the three values through PostRequest.SendJson with 11 and 48 and
 * a fifth argument, true, unlike the four-argument calls in most requests of this package.
 * parseOrderItem maps the data object through mGson when the code is 1.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 生成圈子订单
 */
public class CommunityOrderRequest extends ApiRequest {

    public CommunityOrderRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 新建者生成订单
     * @param communityId 圈子id
     * @param totalPrice 金额
     * @param num 时间基数
     */
    public static CommunityOrderRequest sendOrder(int communityId, double totalPrice,int num, BaseRequestWrapper.ResponseListener<OtherOrderItem> responseListener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("totalPrice", totalPrice);
        // For communityId 3, totalPrice 99.0 and num 12 the payload is
        // {"communityId":3,"totalPrice":99.0,"num":12}.
        jsonObject.addProperty("num", num);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 48,jsonObject.toString(),true)));
        return new RequestBuilder<CommunityOrderRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CommunityOrderRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderItem(response,json);
    }

    /**
     * Returns null for any code other than 1. With code 1, data must be a JSON object or
     * getAsJsonObject throws a ClassCastException; a missing data member hands null to
     * mGson.fromJson.
     */
    protected OtherOrderItem parseOrderItem(Response response, @NonNull JsonObject json) throws Exception {
        OtherOrderItem orderItem = null;
        if (json.get("code").getAsInt() == 1) {
            JsonObject dataJson = json.getAsJsonObject("data");
            orderItem = (OtherOrderItem) mGson.fromJson(dataJson, new TypeToken<OtherOrderItem>() {}.getType());
        }
        return orderItem;
    }
}
