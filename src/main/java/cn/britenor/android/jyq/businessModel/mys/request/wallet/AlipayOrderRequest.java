/*
 * Places an Alipay order for an amount and an order number, and returns the payment info as an
 * AlipayInfo. The two createAlipayOrder overloads build the same POST, differing only in whether
 * orderType is in the payload. Both pass the payload to PostRequest.SendJson with the fixed
 * numbers 9 and 10 and true, clear the cache and register the listener. parseResponse hands the
 * reply to parseData.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.AlipayInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/*
 * 支付宝下单
 */
public class AlipayOrderRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseData(httpResponse, json);
    }

    public AlipayOrderRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 支付宝下单
     *
     * @param totalFee    金额（元）
     * @param orderNo     订单编号
     * @param productName 商品名称
     * @param orderType   订单类型（PayInfo.ORDERTYPE_*）
     * @param listener    Listener
     * @return Request
     */
    public static AlipayOrderRequest createAlipayOrder(double totalFee, String orderNo, String productName, int orderType,
                         BaseRequestWrapper.ResponseListener<AlipayInfo> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // totalFee goes in as a JSON number taken from a double, so 12.5 is sent as 12.5, but a
        // sum such as 0.1 + 0.2 is sent as 0.30000000000000004.
        object.addProperty("totalFee", totalFee);
        object.addProperty("orderNo", orderNo);
        object.addProperty("productName", productName);
        // Only this overload sends orderType; the four-argument one omits the key entirely rather
        // than sending a default value.
        object.addProperty("orderType", orderType);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 10, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<AlipayOrderRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AlipayOrderRequest.class);
    }

    /**
     * 支付宝下单（充值，不带订单类型）
     *
     * @param totalFee    金额（元）
     * @param orderNo     订单编号
     * @param productName 商品名称
     * @param listener    Listener
     * @return Request
     */
    public static AlipayOrderRequest createAlipayOrder(double totalFee, String orderNo, String productName,
                         BaseRequestWrapper.ResponseListener<AlipayInfo> listener) {
        // Same steps as the overload above minus orderType, so a change to the request shape has
        // to be made in both.
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("totalFee", totalFee);
        object.addProperty("orderNo", orderNo);
        object.addProperty("productName", productName);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 10, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<AlipayOrderRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AlipayOrderRequest.class);
    }

    /**
     * Code 1 gives the AlipayInfo read from "data"; any other code gives null.
     */
    protected AlipayInfo parseData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        AlipayInfo result = null;
        // Even with code 1, a data value that is missing, JSON null or not an object leaves result
        // null, so a null AlipayInfo does not by itself mean code was not 1.
        if (json.get("code").getAsInt() == 1 && json.has("data") && json.get("data").isJsonObject()) {
            JsonObject data = json.getAsJsonObject("data");
            result = mGson.fromJson(data, new TypeToken<AlipayInfo>() {
            }.getType());
        }
        return result;
    }
}
