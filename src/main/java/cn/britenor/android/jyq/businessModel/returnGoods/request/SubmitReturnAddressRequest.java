/*
 * Posts an addressId and remark for one item and returns the reply's code and message.
 * submitReturnAddress packs addressId, itemId and remark into a Gson object and passes its text to
 * PostRequest.SendJson with the pair 11, 23. It places the serialised result under the single key
 * data before building a POST request that always clears cache. parseResponse delegates to
 * parseNoDataResponse, which copies code and msg without interpreting them.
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

public class SubmitReturnAddressRequest extends ApiRequest {
    public SubmitReturnAddressRequest(RequestBuilder builder) {
        super(builder);
    }


    public static SubmitReturnAddressRequest submitReturnAddress(int addressId, int itemId, String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("addressId", addressId);
        obj.addProperty("itemId", itemId);
        obj.addProperty("remark", remark);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 23, obj.toString())));
        // The cast to SubmitReturnAddressRequest throws ClassCastException unless build yields an
        // instance of the class passed to it.
        return (SubmitReturnAddressRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(SubmitReturnAddressRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response, jsonObject);
    }

    /**
     * Builds a fresh NoDataResponse per reply and stores the code as-is, so a failure code reaches
     * the listener in the same kind of object as success.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject o) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(o.get("code").getAsInt());
        noDataResponse.setMsg(o.get("msg").getAsString());
        return noDataResponse;
    }
}
