/*
 * Loads the accounts recently used for withdrawals, as a list. fetchRecentWithdraws sends an empty
 * JSON payload through PostRequest.SendJson with the fixed numbers 9 and 14 and a true flag, and
 * lets the caller choose caching. parseResponse hands the reply to parseList.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.RecentWithdrawObj;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import okhttp3.Response;

/*
 * 最近提现账户列表
 */
public class RecentWithdrawRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseList(httpResponse, json);
    }

    public RecentWithdrawRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 最近提现账户
     *
     * @param shouldCache 是否可用缓存
     * @param listener    Listener
     * @return Request
     */
    public static RecentWithdrawRequest fetchRecentWithdraws(boolean shouldCache, BaseRequestWrapper.ResponseListener<List<RecentWithdrawObj>> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // Uses the five-argument SendJson with true, as AlipayOrderRequest and
        // SetWalletPasswordRequest do; the other requests in this package use the four-argument
        // form.
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 14, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        // The caller's shouldCache flag goes to the builder in place of the setClearCache(true)
        // that the write requests here use.
        return new RequestBuilder<RecentWithdrawRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .shouldCache(shouldCache)
                .setListener(listener)
                .build(RecentWithdrawRequest.class);
    }

    /**
     * Code 1 gives the accounts read from the "data" array; any other code gives null.
     */
    protected List<RecentWithdrawObj> parseList(Response httpResponse, @NonNull JsonObject json) throws Exception {
        List<RecentWithdrawObj> result = null;
        if (json.get("code").getAsInt() == 1 && json.has("data") && json.get("data").isJsonArray()) {
            // The TypeToken subclass keeps the element type RecentWithdrawObj, which List.class
            // alone would lose to erasure. An empty data array gives an empty list, not null.
            result = mGson.fromJson(json.getAsJsonArray("data"), new TypeToken<List<RecentWithdrawObj>>() {
            }.getType());
        }
        return result;
    }
}
