/*
 * Fetches a RefundMaxMoney value for one order item. getRefundMaxMoney sends only itemId through
 * PostRequest.SendJson with the pair 11, 31, wraps the result under data and posts it with cache
 * clearing on. parseResponse passes the reply to parseRefundMaxMoney, which maps the data object
 * onto RefundMaxMoney through the inherited mGson.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundMaxMoney;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RefundMaxMoneyRequest extends ApiRequest {
    public RefundMaxMoneyRequest(RequestBuilder builder) {
        super(builder);
    }


    public static RefundMaxMoneyRequest getRefundMaxMoney(int itemId, BaseRequestWrapper.ResponseListener<RefundMaxMoney> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("itemId", itemId);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 31, obj.toString())));
        return (RefundMaxMoneyRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(RefundMaxMoneyRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseRefundMaxMoney(response, jsonObject);
    }

    protected RefundMaxMoney parseRefundMaxMoney(Response response, @NonNull JsonObject o) throws Exception {
        // Stays null unless code is Code.CODE_SUCCESS, so the listener receives null for every
        // failure code.
        RefundMaxMoney list = null;
        // A reply without a code key makes get return null and getAsInt throw
        // NullPointerException, which escapes through the declared throws Exception.
        int code = o.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // getAsJsonObject throws ClassCastException if data is present but not an object. If
            // data is absent it returns null, which Gson then turns into a null result.
            JsonObject data = o.getAsJsonObject("data");
            list = mGson.fromJson(data, new TypeToken<RefundMaxMoney>() {
            }.getType());
        }
        return list;
    }
}
