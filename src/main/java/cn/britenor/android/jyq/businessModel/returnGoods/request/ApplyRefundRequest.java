/*
 * Builds and parses the POST request that applies for a refund on an order item. The static
 * factory packs eight refund fields into a Gson object and passes its text to PostRequest.SendJson
 * along with the application context and the pair 11, 14. It then serialises that result with
 * JSONUtils and stores it under the single key data. The built request always clears cache, and
 * the listener gets a NoDataResponse holding only the reply's code and message.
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

public class ApplyRefundRequest extends ApiRequest {
    public ApplyRefundRequest(RequestBuilder builder) {
        super(builder);
    }


    public static ApplyRefundRequest applyRefund(int refundType, int state, int reasonId, int itemId, String remark, String picUrl,
                                                 double amount, String orderNo, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("refundType", refundType);
        obj.addProperty("state", state);
        obj.addProperty("reasonId", reasonId);
        obj.addProperty("itemId", itemId);
        // Gson stores a null remark or picUrl as a JSON null, so both keys are always present in
        // the payload.
        obj.addProperty("remark", remark);
        obj.addProperty("picUrl", picUrl);
        obj.addProperty("amount", amount);
        obj.addProperty("orderNo", orderNo);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 14, obj.toString())));
        // setBody receives body.toString(), the HashMap's own text form, which here reads
        // {data=...} with the serialised SendJson result as the value.
        return (ApplyRefundRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(ApplyRefundRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }

    /**
     * Reads code and msg without checking code, so callers must inspect getCode themselves. A
     * missing code or msg key makes get return null and the getAs call throw NullPointerException.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject o) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(o.get("code").getAsInt());
        noDataResponse.setMsg(o.get("msg").getAsString());
        return noDataResponse;
    }
}
