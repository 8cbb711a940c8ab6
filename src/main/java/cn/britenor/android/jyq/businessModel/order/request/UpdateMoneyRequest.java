/*
 * Posts an order's postage, total amount and per-item pricing, and returns the server's code and
 * message in a NoDataResponse. Callers fill a Parameter with Item entries, and updateMoney copies
 * its fields into a JSON object. That object is wrapped with PostRequest.SendJson using the pair
 * 11 and 41, and the request is built with the cache cleared. parseResponse passes the reply to
 * parseResult.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class UpdateMoneyRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull  JsonObject jsonElement) throws Exception {
        return parseResult(httpResponse,jsonElement);
    }

    public UpdateMoneyRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static UpdateMoneyRequest updateMoney(Parameter parameter,BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap map = new HashMap();
        JsonObject jsonObject = new JsonObject();
        // parameter must be non-null. Its string fields may be null, which Gson stores as JSON
        // null.
        jsonObject.addProperty("orderNo", parameter.orderNo);
        // postFee and totalAmount are strings and are sent exactly as given, with no parsing or
        // number formatting.
        jsonObject.addProperty("postFee", parameter.postFee);
        jsonObject.addProperty("totalAmount", parameter.totalAmount);
        // The item list is serialized by JSONUtils.object2Json and added through addProperty, so
        // it travels as a single value inside the outer object, not as a nested Gson array.
        jsonObject.addProperty("itemInfo", JSONUtils.object2Json(parameter.itemInfo));
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 41, jsonObject.toString())));
        return new RequestBuilder<UpdateMoneyRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(UpdateMoneyRequest.class);
    }

    /**
     * Returns code and msg for every reply, so a rejected update still yields a response object
     * rather than an exception.
     */
    protected NoDataResponse parseResult(Response httpResponse,@NonNull JsonObject jsonElement)
            throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonElement.get("code").getAsInt());
        response.setMsg(jsonElement.get("msg").getAsString());
        return response;
    }

    /**
     * Plain holder with public fields and no checks; updateMoney reads all four.
     */
    public static class Parameter{
        public String orderNo;
        public String postFee;
        public String totalAmount;
        public List<Item> itemInfo;
    }

    /**
     * One entry of Parameter.itemInfo, serialized whole through JSONUtils.object2Json.
     * unitPricePre is a double and itemId and isDiscount are ints, while discount and
     * disTotalPrice stay strings.
     */
    public static class Item {
        public double unitPricePre;
        public int itemId;
        public int isDiscount;
        public String discount;
        public String disTotalPrice;
    }
}
