/*
 * Places a WeChat prepay order and reads back the prepay data. Both createWxPrepay overloads put
 * totalFee, orderNo and productName into a JSON object, and the five-argument one also adds
 * orderType. Each passes the text to PostRequest.SendJson with the numbers 9 and 9 and builds a
 * POST request holding the result under "data". parseResponse sends the reply to parseData, which
 * yields a WXPrepay only for code 1 with an object under "data".
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.WXPrepay;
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
 * 微信预支付下单
 */
public class WxPrepayRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseData(httpResponse, json);
    }

    public WxPrepayRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 微信预支付下单
     *
     * @param totalFee    金额（分，调用方已乘 100）
     * @param orderNo     订单编号
     * @param productName 商品名称
     * @param orderType   订单类型（PayInfo.ORDERTYPE_*）
     * @param listener    Listener
     * @return Request
     */
    public static WxPrepayRequest createWxPrepay(double totalFee, String orderNo, String productName, int orderType,
                         BaseRequestWrapper.ResponseListener<WXPrepay> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // totalFee is written as a JSON number without rounding. A caller passing 1990.0 for 19.90
        // yuan gets "totalFee":1990.0 in the text.
        object.addProperty("totalFee", totalFee);
        object.addProperty("orderNo", orderNo);
        object.addProperty("productName", productName);
        // Only this overload sends orderType. The recharge overload below leaves the key out
        // entirely rather than sending a default value.
        object.addProperty("orderType", orderType);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 9, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<WxPrepayRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WxPrepayRequest.class);
    }

    /**
     * 微信预支付下单（充值，不带订单类型）
     *
     * @param totalFee    金额（分，调用方已乘 100）
     * @param orderNo     订单编号
     * @param productName 商品名称
     * @param listener    Listener
     * @return Request
     */
    public static WxPrepayRequest createWxPrepay(double totalFee, String orderNo, String productName,
                         BaseRequestWrapper.ResponseListener<WXPrepay> listener) {
        // Apart from the missing orderType key, this overload builds the same body and request as
        // the one above, so a change to the shared steps has to be made in both.
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("totalFee", totalFee);
        object.addProperty("orderNo", orderNo);
        object.addProperty("productName", productName);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 9, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<WxPrepayRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WxPrepayRequest.class);
    }

    /**
     * Code 1 gives the WXPrepay read from "data"; any other code gives null.
     */
    protected WXPrepay parseData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        WXPrepay result = null;
        // The && chain returns null for any code other than 1, and for a data value that is
        // missing, null or not an object, such as a plain string. A missing "code" throws instead.
        if (json.get("code").getAsInt() == 1 && json.has("data") && json.get("data").isJsonObject()) {
            JsonObject data = json.getAsJsonObject("data");
            result = mGson.fromJson(data, new TypeToken<WXPrepay>() {
            }.getType());
        }
        return result;
    }
}
