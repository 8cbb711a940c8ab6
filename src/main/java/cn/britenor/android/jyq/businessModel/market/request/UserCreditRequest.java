/*
 * Fetches a user's credit information. The user is identified either by a WeChat-side id or by
 * another id, depending on a flag. requestUserCredit puts exactly one of two keys into the JSON,
 * wraps it through PostRequest.SendJson with two fixed integers and builds a POST request that
 * never asks to clear the cache. parseUserCredit maps the reply's data into the UserCreditInfo
 * passed to the listener.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.UserCreditInfo;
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

public class UserCreditRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseUserCredit(response, jsonObject);
    }

    public UserCreditRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 用户信誉度
     */
    public static UserCreditRequest requestUserCredit(boolean isWechat, int uid, BaseRequestWrapper.ResponseListener<UserCreditInfo> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        // Exactly one key is sent. For example, isWechat true with uid 42 gives {"wxUid":42}, and
        // false gives {"attUid":42}.
        if (isWechat) {
            hJson.addProperty("wxUid", uid);
        } else {
            hJson.addProperty("attUid", uid);
        }
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                3, 51, hJson.toString())));
        // Unlike most factories here, the clear-cache flag is fixed to false with no parameter to
        // change it.
        return new RequestBuilder<UserCreditRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(false)
                .setListener(listener)
                .build(UserCreditRequest.class);
    }

    /**
     * On code 1, the data object is deserialized into UserCreditInfo by the inherited mGson. Any
     * other code returns null, and a reply without code makes getAsInt throw.
     */
    protected UserCreditInfo parseUserCredit(Response response, @NonNull JsonObject jsonObject) throws Exception {
        UserCreditInfo baseResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            baseResponse = mGson.fromJson(data, new TypeToken<UserCreditInfo>() {
            }.getType());
        }
        return baseResponse;
    }
}
