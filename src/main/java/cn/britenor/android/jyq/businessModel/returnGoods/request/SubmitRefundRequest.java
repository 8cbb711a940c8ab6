/*
 * Posts refuseReasonId, itemId, remark and picUrl for one item and reports the outcome as a
 * NoDataResponse. Unlike its siblings, the factory builds the JSON object before the body map;
 * since both are locals, the order has no effect. The result of PostRequest.SendJson with the pair
 * 11, 15 goes under data, and cache is always cleared. parseNoDataResponse copies code and msg
 * without checking whether code means success.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class SubmitRefundRequest extends ApiRequest {
    public SubmitRefundRequest(RequestBuilder builder) {
        super(builder);
    }


    public static SubmitRefundRequest submitRefund(int refuseReasonId, int itemId, String remark, String picUrl, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        JsonObject obj = new JsonObject();
        obj.addProperty("refuseReasonId", refuseReasonId);
        obj.addProperty("itemId", itemId);
        // A null remark or picUrl becomes a JSON null in the payload rather than being left out.
        obj.addProperty("remark", remark);
        obj.addProperty("picUrl", picUrl);
        Map<String, String> body = new HashMap<>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 15, obj.toString())));
        return (SubmitRefundRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(SubmitRefundRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }

    /**
     * Any code, success or not, yields a response object, so the listener must test getCode. A
     * missing msg key throws NullPointerException here, and a JSON-null msg makes getAsString
     * throw UnsupportedOperationException.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject o) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(o.get("code").getAsInt());
        noDataResponse.setMsg(o.get("msg").getAsString());
        return noDataResponse;
    }
}
