/*
 * Builds and reads back the wallet payment call. payOrder puts amount, order number, the encoded
 * trade password and an order type into a JsonObject. It passes that text to PostRequest.SendJson
 * with the fixed codes 9 and 7 and turns the result into a string with JSONUtils.object2Json. That
 * string becomes the only "data" entry of a POST body, given to a RequestBuilder with cache
 * clearing on. When a reply is parsed, parseResponse hands it to parseNoDataResponse, which keeps
 * only code and msg.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/*
 * 支付订单
 */
public class PayOrderRequest extends ApiRequest {

    /**
     * Returns the NoDataResponse made by parseNoDataResponse, which matches the NoDataResponse
     * type that the payOrder listener is declared with.
     */
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(httpResponse, json);
    }

    public PayOrderRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 支付，orderType=3
     *
     * @param amount        支付金额
     * @param orderNo       订单编号
     * @param transPwd      交易密码
     * @param listener      支付监听
     * @return Request
     */
    public static PayOrderRequest payOrder(double amount, String orderNo, String transPwd, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        // Fixes orderType at 3, so payOrder(10.0, "A1", pwd, l) builds the same body as
        // payOrder(10.0, "A1", pwd, 3, l).
        return payOrder(amount, orderNo, transPwd, 3, listener);
    }

    /**
     * 支付
     *
     * @param amount        支付金额
     * @param orderNo       订单编号
     * @param transPwd      交易密码
     * @param orderType     支付类型
     * @param listener      支付监听
     * @return Request
     */
    public static PayOrderRequest payOrder(double amount, String orderNo, String transPwd, int orderType,
                                           BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();


        JsonObject object = new JsonObject();
        object.addProperty("amount", MoneyUtils.getMoney(amount));
        object.addProperty("orderNo", orderNo);
        // The body carries only the value returned by PasswordEncoder.encode, not transPwd as the
        // caller passed it.
        object.addProperty("transPwd", PasswordEncoder.encode(transPwd));
        object.addProperty("orderType", orderType);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 7, object.toString(), true);
        String data = JSONUtils.object2Json(jsonObject);
        map.put("data", data);
        // HashMap.toString renders the one entry as {data=<string>}, so the body text is in that
        // form and is not a JSON document.
        PayOrderRequest request = new RequestBuilder<PayOrderRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(PayOrderRequest.class);
        return request;
    }

    /**
     * JsonObject.get returns null for a missing member, so a reply without code or msg throws
     * NullPointerException here, and that exception leaves through parseResponse's throws clause.
     */
    protected NoDataResponse parseNoDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
