/*
 * Creates a renewal order for a community and returns the server's order as an OtherOrderItem.
 * sendRenewalOrder posts the community id, month count, total and entry type through
 * PostRequest.SendJson with 11 and 45 and a trailing true. parseOrderItem maps the data object
 * when the code is 1 and otherwise returns null.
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
 * 生成圈子续费订单
 */
public class CommunityRenewalOrderRequest extends ApiRequest {

    public CommunityRenewalOrderRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 圈子续费
     * @param communityId 圈子id
     * @param month 月数
     * @param totalPrice 总金额
     * @param entryType 入口
     */
    public static CommunityRenewalOrderRequest sendRenewalOrder(int communityId, int month, double totalPrice, int entryType,BaseRequestWrapper.ResponseListener<OtherOrderItem> responseListener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        // The month parameter goes out under the key months. For communityId 3, month 6,
        // totalPrice 60.0 and entryType 1 the payload is
        // {"communityId":3,"months":6,"totalPrice":60.0,"entryType":1}.
        jsonObject.addProperty("months", month);
        jsonObject.addProperty("totalPrice", totalPrice);
        jsonObject.addProperty("entryType", entryType);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 45,jsonObject.toString(),true)));
        return new RequestBuilder<CommunityRenewalOrderRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CommunityRenewalOrderRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseOrderItem(response,json);
    }


    /**
     * Parses the same way as the new-order request: null on any non-1 code. With code 1, a data
     * member that is not an object throws, and a missing one hands null to mGson.fromJson.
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
