/*
 * Fetches trade-circle data for one goods item. requestSaleCommunity sends only the goods id,
 * wrapped through PostRequest.SendJson with two fixed integers, as a POST request with
 * setClearCache(true). parseResponse forwards the reply to parseSaleCommunity, which produces the
 * SaleCommunity handed to the listener.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.SaleCommunity;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：交易圈模块
 */
public class SaleCommunityRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseSaleCommunity(response, jsonObject);
    }

    public SaleCommunityRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The listener's type parameter must match what parseSaleCommunity returns, since the same
     * request object both sends and parses.
     */
    public static SaleCommunityRequest requestSaleCommunity(int goodsId, BaseRequestWrapper.ResponseListener<SaleCommunity> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("goodsId", goodsId);//商品id
        // With goodsId 15, the JSON before SendJson is {"goodsId":15}. It ends up under the map
        // key data, and the body becomes that map's toString.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 51, hJson.toString())));
        return new RequestBuilder<SaleCommunityRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SaleCommunityRequest.class);
    }

    /**
     * On code 1, the data object is deserialized into SaleCommunity by the inherited mGson. Any
     * other code gives null, so the listener must handle a null result.
     */
    protected SaleCommunity parseSaleCommunity(Response response, JsonObject jsonObject) throws Exception {
        SaleCommunity baseResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            baseResponse = mGson.fromJson(data, new TypeToken<SaleCommunity>() {
            }.getType());
        }
        return baseResponse;
    }

}
