/*
 * Builds login requests in two forms: mobile with password, or third-party type with token. Both
 * use PostRequest.SendJson with the same pair 3 and 1, so they differ only in the JSON fields.
 * Each factory wraps the result under "data" and uses the map's toString text as the POST body
 * with clear-cache set. The reply goes through parseUser, which maps the "data" member into a User
 * only for Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import cn.britenor.android.jyq.app.MyApplication;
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
 * 登录Request
 */
public class LoginRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject data) throws Exception {
        return parseUser(response, data);
    }

    public LoginRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The password passes through PasswordEncoder.encode before it goes into the JSON, and
     * nationCode is sent as a number next to the mobile string.
     */
    public static LoginRequest loginWithPassword(int nationCode, String mobile, String password,
                                                 BaseRequestWrapper.ResponseListener<User> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("nationCode", nationCode);
        json.addProperty("mobile", mobile);
        json.addProperty("password", PasswordEncoder.encode(password));
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 1, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<LoginRequest> builder = new RequestBuilder<LoginRequest>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(LoginRequest.class);
    }

    /**
     * Sends no password; tpType and tpToken stand in for the credentials under the same pair 3 and
     * 1.
     */
    public static LoginRequest loginWithThirdParty(int tpType, String tpToken, BaseRequestWrapper.ResponseListener<User> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("tpType", tpType);
        json.addProperty("tpToken", tpToken);
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 1, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<LoginRequest> builder = new RequestBuilder<LoginRequest>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(LoginRequest.class);
    }

    /**
     * Returns null for every code but Code.CODE_SUCCESS, and a missing "code" member throws
     * NullPointerException.
     */
    protected User parseUser(Response response, JsonObject data) throws Exception {
        final int code = data.get("code").getAsInt();
        User user = null;
        // For example, a reply whose code matches and whose "data" is an object becomes a User,
        // while the same reply with another code yields null.
        if (code == Code.CODE_SUCCESS) {
            JsonObject json = data.getAsJsonObject("data");
            // RegisterRequest2 and UpdateUserInfoRequest parse User in the same way, so a change
            // to how User is read must be made in all three.
            user = mGson.fromJson(json, new TypeToken<User>() {
            }.getType());
        }
        return user;
    }
}
