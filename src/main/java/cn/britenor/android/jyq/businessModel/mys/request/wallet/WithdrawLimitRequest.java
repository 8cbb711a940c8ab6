/*
 * Fetches the minimum and maximum withdrawal amounts. fetchWithdrawLimit sends an empty JSON
 * object through PostRequest.SendJson with the numbers 9 and 12 and builds a POST request that
 * carries the result under "data". parseResponse delegates to parseData, which maps the reply's
 * data object onto MinAndMaxWithdrawMoney with the inherited mGson.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.MinAndMaxWithdrawMoney;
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
 * 提现额度（最小、最大提现金额）
 */
public class WithdrawLimitRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseData(httpResponse, json);
    }

    public WithdrawLimitRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 提现金额上下限
     *
     * @param listener Listener
     * @return Request
     */
    public static WithdrawLimitRequest fetchWithdrawLimit(BaseRequestWrapper.ResponseListener<MinAndMaxWithdrawMoney> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 12, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<WithdrawLimitRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WithdrawLimitRequest.class);
    }

    /**
     * Code 1 gives the limits read from "data"; any other code gives null.
     */
    protected MinAndMaxWithdrawMoney parseData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        MinAndMaxWithdrawMoney result = null;
        // All three checks must hold before data is read. For {"code":1,"data":null} or a data
        // array the result stays null. Because && stops early, a code other than 1 never touches
        // "data". A missing "code" still throws, because get returns null.
        if (json.get("code").getAsInt() == 1 && json.has("data") && json.get("data").isJsonObject()) {
            JsonObject data = json.getAsJsonObject("data");
            // The TypeToken gives Gson the target type, and Gson's default mapping ignores fields
            // in data that MinAndMaxWithdrawMoney does not declare.
            result = mGson.fromJson(data, new TypeToken<MinAndMaxWithdrawMoney>() {
            }.getType());
        }
        return result;
    }
}
