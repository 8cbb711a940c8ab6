/*
 * Requests a list of SelectRefundInfo entries for one item, refund type and state.
 * getSelectRefundInfoList puts the three ints into a Gson object and passes its text to
 * PostRequest.SendJson with the pair 11, 11. It posts the serialised result under data with cache
 * clearing on. parseSelectRefundInfoList converts data into a List only when code equals
 * Code.CODE_SUCCESS, and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.SelectRefundInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SelectRefundInfoListRequest extends ApiRequest {
    public SelectRefundInfoListRequest(RequestBuilder builder) {
        super(builder);
    }


    public static SelectRefundInfoListRequest getSelectRefundInfoList(int itemId, int refundType, int state, BaseRequestWrapper.ResponseListener<List<SelectRefundInfo>> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("itemId", itemId);
        obj.addProperty("refundType", refundType);
        obj.addProperty("state", state);
        // The pair 11, 11 matches ReturnReasonListByTypeRequest, so the payloads of the two
        // requests differ only by the added itemId field.
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 11, obj.toString())));
        return (SelectRefundInfoListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(SelectRefundInfoListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseSelectRefundInfoList(response, jsonObject);
    }

    protected List<SelectRefundInfo> parseSelectRefundInfoList(Response response, @NonNull JsonObject o) throws Exception {
        List<SelectRefundInfo> ts = null;
        int code = o.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // Unlike the reason-list requests, data is read as a plain JsonElement, so no array
            // cast happens here. Gson itself rejects a non-array value with JsonSyntaxException,
            // and a missing or JSON-null data gives null.
            JsonElement data = o.get("data");
            ts = mGson.fromJson(data, new TypeToken<List<SelectRefundInfo>>() {
            }.getType());
        }
        return ts;
    }
}
