/*
 * Posts a change to an order's shipment details and reports the server's code and message.
 * requestModifyShipment puts the order number, item ids, logistics id, logistics number and
 * isNeedLogistic into one JSON object. It wraps that object through PostRequest.SendJson with the
 * fixed numbers 11 and 42 and sends the serialised result as the data entry of the body. The
 * payload is the same as ShipItemsRequest's; only the second number differs.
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

public class ModifyShipmentRequest extends ApiRequest {

    public ModifyShipmentRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ModifyShipmentRequest requestModifyShipment(String orderNo,
                                                              String itemIds,
                                                              int logisticsId,
                                                              String logisticsNumber,
                                                              int isNeedLogistic,
                                                              BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {


        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Null String arguments are added as JSON null by addProperty rather than dropped, so the
        // server still receives the key.
        jsonObject.addProperty("orderNo", orderNo);
        jsonObject.addProperty("itemIds", itemIds);
        jsonObject.addProperty("logisticsId", logisticsId);
        jsonObject.addProperty("logisticsNumber", logisticsNumber);
        jsonObject.addProperty("isNeedLogistic", isNeedLogistic);

        Object j = PostRequest.SendJson(MyApplication.getContext(), 11, 42, jsonObject.toString());
        String data = JSONUtils.object2Json(j);
        map.put("data", data);
        RequestBuilder requestBuilder = new RequestBuilder();
        // The cache is cleared for this request too; the returned object is only built, not sent.
        ApiRequest request = requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ModifyShipmentRequest.class);
        return (ModifyShipmentRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse result = new NoDataResponse();

        // Copies code and msg as they come, without judging success; the listener sees the raw
        // code.
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;

    }

}
