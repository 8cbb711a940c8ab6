/*
 * Loads a shop's details together with one page of its listing. requestShopDetail packs the shop
 * id and paging values into JSON, wraps them through PostRequest.SendJson and builds a POST
 * request. The caller chooses the cache-clearing flag. parseShopDetail records an order source in
 * PreferenceStore on success and maps the data into a ShopDetailObject for the listener.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.ShopDetailObject;
import cn.britenor.android.jyq.cache.PreferenceStore;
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
 * 描述：店铺详情
 */
public class ShopDetailRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseShopDetail(response, jsonObject);
    }

    public ShopDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 店铺详情
     */
    public static ShopDetailRequest requestShopDetail(boolean shouldCache, BaseRequestWrapper.ResponseListener<ShopDetailObject> listener, int id, int currentPage, int pageSize) {
        // The listener comes before id, currentPage and pageSize in this signature, so argument
        // order differs from the other factories.
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("id", id);
        hJson.addProperty("currentPage", currentPage);
        hJson.addProperty("pageSize", pageSize);
        // Example: id 9, currentPage 1, pageSize 10 gives {"id":9,"currentPage":1,"pageSize":10}
        // before SendJson.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 12, hJson.toString())));
        return new RequestBuilder<ShopDetailRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(shouldCache)
                .setListener(listener)
                .build(ShopDetailRequest.class);
    }

    protected ShopDetailObject parseShopDetail(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ShopDetailObject baseResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            // The stored source value 2 is written before the data is parsed. If mapping data then
            // throws, the preference has already changed.
            PreferenceStore.setOrderSourceType(2);//订单来源
            JsonObject data = jsonObject.getAsJsonObject("data");
            baseResponse = mGson.fromJson(data, new TypeToken<ShopDetailObject>() {
            }.getType());
        }
        return baseResponse;
    }
}
