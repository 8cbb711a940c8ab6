/*
 * Requests the current user's wallet and turns the reply into a MyWallet. fetchWallet sends an
 * empty JSON object through PostRequest.SendJson with the numbers 9 and 1, stores the serialised
 * result under "data" and builds a POST request. fetchWalletInfo returns the same request for the
 * payment page. parseResponse routes each reply to parseWallet, whose MyWallet result matches the
 * listeners' type parameter.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.MyWallet;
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
 * 我的钱包信息
 */
public class WalletInfoRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseWallet(httpResponse, json);
    }

    public WalletInfoRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 获取钱包信息
     *
     * @param listener Listener
     * @return Request
     */
    public static WalletInfoRequest fetchWallet(BaseRequestWrapper.ResponseListener<MyWallet> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 1, object.toString(), true);
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<WalletInfoRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WalletInfoRequest.class);
    }

    /**
     * 支付页获取钱包余额
     *
     * @param listener Listener
     * @return Request
     */
    public static WalletInfoRequest fetchWalletInfo(BaseRequestWrapper.ResponseListener<MyWallet> listener) {
        // Delegates without change, so the payment page and the wallet page send identical
        // requests and share the same parsing.
        return fetchWallet(listener);
    }

    /**
     * Code 1 gives the wallet read from "data"; any other code gives null.
     */
    protected MyWallet parseWallet(Response httpResponse, @NonNull JsonObject json) throws Exception {
        MyWallet wallet = null;
        if (json.get("code").getAsInt() == 1) {
            // If "data" is absent, getAsJsonObject returns null and Gson's fromJson returns null
            // for it, so wallet stays null even with code 1.
            JsonObject data = json.getAsJsonObject("data");
            // The anonymous TypeToken subclass gives the inherited mGson MyWallet as the target
            // type.
            wallet = mGson.fromJson(data, new TypeToken<MyWallet>() {
            }.getType());
        }
        return wallet;
    }
}
