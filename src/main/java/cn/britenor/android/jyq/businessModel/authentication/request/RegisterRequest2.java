/*
 * Builds registration requests from an UpdateUserInfoHelper in two forms: a plain
 * mobile-and-password signup, and a signup bound to a third-party type and token. Both go through
 * PostRequest.SendJson with the same pair 3 and 6, so they differ only in the JSON fields. The
 * wrapped text is placed under "data" in a map, and the map's toString text is the body. The reply
 * is parsed by parseUser, which returns a User on Code.CODE_SUCCESS and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.ApiRequest;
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

/**
 * 注册Request
 */
public class RegisterRequest2 extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data) throws Exception {
        return parseUser(response, data);
    }

    public RegisterRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Sends mobile, the encoded password, nickname, sex, the four location ids and nationCode. No
     * third-party fields are added.
     */
    public static RegisterRequest2 register(UpdateUserInfoHelper helper, BaseRequestWrapper.ResponseListener<User> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", helper.mobile);
        json.addProperty("password", PasswordEncoder.encode(helper.password));
        json.addProperty("nickName", helper.nickName);
        json.addProperty("sex", helper.sex);
        // TextUtils.isEmpty is true for both null and "", so the "birthday" key is left out
        // entirely in either case rather than sent empty.
        if (!TextUtils.isEmpty(helper.birthday)) {
            json.addProperty("birthday", helper.birthday);
        }
        // The avatar object is serialized to JSON text and stored as a string value, so the
        // payload holds quoted nested JSON. A null avatar sends "" rather than omitting the key.
        json.addProperty("avatar", helper.avatar != null ? JSONUtils.object2Json(helper.avatar) : "");
        json.addProperty("countryId", helper.countryId);
        json.addProperty("provinceId", helper.provinceId);
        json.addProperty("cityId", helper.cityId);
        json.addProperty("areaId", helper.areaId);
        json.addProperty("nationCode", helper.nationCode);
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 6, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<RegisterRequest2> builder = new RequestBuilder<RegisterRequest2>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RegisterRequest2.class);
    }

    /**
     * Sends no password, birthday or location ids, but adds tpType and tpToken. Because the pair 3
     * and 6 matches register, these fields are the only difference in the payload.
     */
    public static RegisterRequest2 bindThirdParty(UpdateUserInfoHelper helper,
                                                  BaseRequestWrapper.ResponseListener<User> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", helper.mobile);
        json.addProperty("avatar", helper.avatar != null ? JSONUtils.object2Json(helper.avatar) : "");
        json.addProperty("nickName", helper.nickName);
        json.addProperty("sex", helper.sex);
        json.addProperty("nationCode", helper.nationCode);
        // 第三方类型
        json.addProperty("tpType", helper.tpType);
        // 第三方Token
        json.addProperty("tpToken", helper.tpToken);
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 6, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<RegisterRequest2> builder = new RequestBuilder<RegisterRequest2>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RegisterRequest2.class);
    }

    protected User parseUser(Response response, @NonNull JsonObject data) throws Exception {
        // A missing "code" member throws NullPointerException from getAsInt through the throws
        // clause.
        final int code = data.get("code").getAsInt();
        User user = null;
        // Any code other than Code.CODE_SUCCESS returns null even when a "data" object is present.
        // A missing "data" member also ends in null, because Gson's fromJson returns null for a
        // null element.
        if (code == Code.CODE_SUCCESS) {
            JsonObject json = data.getAsJsonObject("data");
            user = mGson.fromJson(json, new TypeToken<User>() {
            }.getType());
        }
        return user;
    }
}
