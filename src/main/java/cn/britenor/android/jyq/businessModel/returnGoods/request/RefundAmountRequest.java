/*
 * Asks the server for the refund amount of one order item and returns it as a Double.
 * fetchRefundAmount sends itemId in a POST with caching always on. parseResponse returns the
 * "data" number only when the reply code equals Code.CODE_SUCCESS, so listeners must handle a null
 * result for any other code.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * @ClassName: RefundAmountRequest
 * @Description: 计算退款金额
 */
public class RefundAmountRequest extends ApiRequest<Double> {
    public RefundAmountRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RefundAmountRequest fetchRefundAmount(int id, BaseRequestWrapper.ResponseListener<Double> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("itemId", id);
        // The item id goes through SendJson with the fixed numbers 11 and 31, and the result is
        // serialized under "data".
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 31, data.toString())));

        return (RefundAmountRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(true).setListener(listener)
                .build(RefundAmountRequest.class);
    }

    @Override
    protected Double parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        Double result = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // getAsDouble accepts a JSON number or a numeric string, so 12.5 and "12.5" both give
            // 12.5. A missing data field throws a NullPointerException here.
            double data = jsonObject.get("data").getAsDouble();
            result = Double.valueOf(data);
        }
        return result;
    }

}
