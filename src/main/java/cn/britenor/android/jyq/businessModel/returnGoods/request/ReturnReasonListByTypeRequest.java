/*
 * Loads the list of ReturnReason entries for a refund type and state. getReturnReasons posts
 * refundType and state through PostRequest.SendJson with the pair 11, 11 and always clears cache.
 * parseReturnReasons reads the reply's data as a JSON array and converts it to a List of
 * ReturnReason only when code equals Code.CODE_SUCCESS. Fields and parsing match
 * ReturnReasonListRequest; the only difference is the second number given to SendJson, 11 here
 * against 12 there.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.ReturnReason;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ReturnReasonListByTypeRequest extends ApiRequest {
    public ReturnReasonListByTypeRequest(RequestBuilder builder) {
        super(builder);
    }


    public static ReturnReasonListByTypeRequest getReturnReasons(int refundType, int state, BaseRequestWrapper.ResponseListener<List<ReturnReason>> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("refundType", refundType);
        obj.addProperty("state", state);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 11, obj.toString())));
        return (ReturnReasonListByTypeRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(ReturnReasonListByTypeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseReturnReasons(response, jsonObject);
    }

    protected List<ReturnReason> parseReturnReasons(Response response, @NonNull JsonObject o) throws Exception {
        // null marks a non-success code or a missing data key, which keeps it distinct from an
        // empty list.
        List<ReturnReason> list = null;
        int code = o.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // data must be a JSON array. An object here makes getAsJsonArray throw
            // ClassCastException, and an empty array yields an empty list rather than null.
            JsonArray data = o.getAsJsonArray("data");
            list = mGson.fromJson(data, new TypeToken<List<ReturnReason>>() {
            }.getType());
        }
        return list;
    }
}
