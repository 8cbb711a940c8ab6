/*
 * Posts new logistics details for a single item and reports the server's code and message.
 * requestUpdateLogistics puts the item id, logistics id and logistics number into one JSON object.
 * It wraps that object through PostRequest.SendJson with the fixed numbers 11 and 25 and posts the
 * serialised result as the data entry of the body. parseResponse delegates to parseData.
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

public class UpdateLogisticsRequest extends ApiRequest {

    public UpdateLogisticsRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UpdateLogisticsRequest requestUpdateLogistics(int itemId,
                                                                int logisticsId,
                                                                String logisticsNumber,
                                                                BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {


        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Unlike the shipment requests, this one addresses one item by an int itemId rather than
        // by an order number and an itemIds string, and sends no isNeedLogistic.
        jsonObject.addProperty("itemId", itemId);
        jsonObject.addProperty("logisticsId", logisticsId);
        jsonObject.addProperty("logisticsNumber", logisticsNumber);

        Object j = PostRequest.SendJson(MyApplication.getContext(), 11, 25, jsonObject.toString());
        String data = JSONUtils.object2Json(j);
        map.put("data", data);
        RequestBuilder requestBuilder = new RequestBuilder();
        ApiRequest request = requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UpdateLogisticsRequest.class);
        return (UpdateLogisticsRequest) request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {

        return parseData(response, json);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse result = new NoDataResponse();

        // Every reply becomes a NoDataResponse whatever its code; judging success is left to the
        // listener.
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;

    }

}
