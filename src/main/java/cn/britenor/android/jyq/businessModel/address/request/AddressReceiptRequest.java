/*
 * Builds a POST request that sets whether one saved address is marked for receipt, and turns the
 * server reply into a NoDataResponse. The static factory packs the address id and flag into a JSON
 * object and passes it through PostRequest.SendJson. It serialises the result under the single key
 * data and builds the request with the listener. When the reply arrives, parseResponse hands the
 * decoded JSON to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 设置地址是否为收货地址
 */
public class AddressReceiptRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull com.google.gson.JsonObject jsonObject) throws Exception {
        // Delegating here means the listener receives either a NoDataResponse or null.
        return parseNoData(response, jsonObject);
    }

    public AddressReceiptRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AddressReceiptRequest requestReceipt(int addressId, int isReceipt, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("addressId", addressId);
        jsonObject.addProperty("isReceipt", isReceipt);
        // SendJson receives the context, the fixed numbers 3 and 39 and the JSON text, and its
        // result is serialised again, so the map holds exactly one entry.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 39, jsonObject.toString())));

        // The body is the map's toString form, {data=...}, not a JSON object.
        return new RequestBuilder<AddressReceiptRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddressReceiptRequest.class);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull com.google.gson.JsonObject jsonObject) throws Exception {
        NoDataResponse data = null;
        // Only code 1 yields a response, set to code 1. Any other code gives null, and a reply
        // without a code field throws, because get returns null.
        if (jsonObject.get("code").getAsInt() == 1) {
            data = new NoDataResponse();
            data.setCode(1);
        }
        return data;
    }
}
