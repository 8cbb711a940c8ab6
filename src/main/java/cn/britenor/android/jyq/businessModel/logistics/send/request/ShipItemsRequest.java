/*
 * Posts a shipment record for items of an order and reports the server's code and message.
 * requestShipItems puts the order number, item ids, logistics id, logistics number and
 * isNeedLogistic into one JSON object. It wraps that object through PostRequest.SendJson with the
 * fixed numbers 11 and 9 and posts the serialised result as the data entry of the body.
 * parseResponse delegates to parseData, which copies code and msg into a NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.logistics.send.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ShipItemsRequest extends ApiRequest {

    public ShipItemsRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ShipItemsRequest requestShipItems(String orderNo,
                                                    String itemIds,
                                                    int logisticsId,
                                                    String logisticsNumber,
                                                    int isNeedLogistic,
                                                    BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {


        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderNo", orderNo);
        jsonObject.addProperty("itemIds", itemIds);
        jsonObject.addProperty("logisticsId", logisticsId);
        jsonObject.addProperty("logisticsNumber", logisticsNumber);
        jsonObject.addProperty("isNeedLogistic", isNeedLogistic);

        // Same payload as ModifyShipmentRequest; only the second number, 9 here against 42 there,
        // tells the two apart.
        Object j = PostRequest.SendJson(MyApplication.getContext(), 11, 9, jsonObject.toString());
        String data = JSONUtils.object2Json(j);
        map.put("data", data);
        RequestBuilder requestBuilder = new RequestBuilder();
        ApiRequest request = requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ShipItemsRequest.class);
        return (ShipItemsRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse result = new NoDataResponse();

        // Code and msg are copied as is; a reply lacking either field makes get return null, and
        // the getAs call then throws.
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;

    }

}
