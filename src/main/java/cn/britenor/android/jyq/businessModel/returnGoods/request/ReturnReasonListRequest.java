/*
 * Loads ReturnReason entries for a refund type and state. It differs from
 * ReturnReasonListByTypeRequest only in passing 12 instead of 11 as the second number to
 * PostRequest.SendJson. The factory wraps the SendJson result under data, always clears cache and
 * registers the listener. parseResponse forwards to parseReturnReasons, which converts the data
 * array into a List only for Code.CODE_SUCCESS.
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

public class ReturnReasonListRequest extends ApiRequest {
    public ReturnReasonListRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * Both ints go into the JSON text handed to SendJson with no range check, so negative values
     * are passed along unchanged.
     */
    public static ReturnReasonListRequest getReturnReasons(int refundType, int state, BaseRequestWrapper.ResponseListener<List<ReturnReason>> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("refundType", refundType);
        obj.addProperty("state", state);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 12, obj.toString())));
        return (ReturnReasonListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(ReturnReasonListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseReturnReasons(response, jsonObject);
    }

    protected List<ReturnReason> parseReturnReasons(Response response, @NonNull JsonObject o) throws Exception {
        List<ReturnReason> list = null;
        // A missing code key makes getAsInt throw NullPointerException, and a non-numeric string
        // code makes it throw NumberFormatException.
        int code = o.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonArray data = o.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the generic List<ReturnReason> type, so Gson
            // builds ReturnReason elements instead of maps.
            list = mGson.fromJson(data, new TypeToken<List<ReturnReason>>() {
            }.getType());
        }
        return list;
    }
}
