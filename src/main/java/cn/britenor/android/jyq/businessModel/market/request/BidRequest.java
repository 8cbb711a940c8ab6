/*
 * Places a bid on a product and returns the server's bid data. requestBid formats the amount with
 * MoneyUtils and wraps the payload through SendJson with 10 and 41 plus a trailing true. It then
 * sends the result as a POST whose body is the printed parameter map. parseBidObject deserialises
 * the reply's "data" object into a BidObject only when the code is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BidObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Description 竞价请求
 */

public class BidRequest extends ApiRequest {
    /***
     * 开始竞价
     * @param pid 商品id
     * @param amount    竞价金额
     * @param listener  响应监听
     */
    public static BidRequest requestBid(int pid, double amount, BaseRequestWrapper.ResponseListener<BidObject> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("pid", pid);
        // The amount goes out as the string MoneyUtils produces, not as a raw double.
        json.addProperty("amount", MoneyUtils.getMoneyToString(amount));
        // Of the requests shown here, only this one passes the extra true argument to SendJson.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 41, json.toString(), true)));

        return new BidRequest.RequestBuilder<BidRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(true)
                .listener(listener)
                .build(BidRequest.class);

    }

    /***
     * 解析返回数据
     * */
    protected BidObject parseBidObject(Response response, @NonNull JsonObject json) throws Exception {
        BidObject responseWrapper = null;
        // Any code other than 1 leaves the result null and discards the reply's msg.
        if (json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");
            responseWrapper = mGson.fromJson(data,
                    new TypeToken<BidObject>() {
                    }.getType());
        }
        return responseWrapper;
    }

    public BidRequest(BidRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseBidObject(response, json);
    }
}
