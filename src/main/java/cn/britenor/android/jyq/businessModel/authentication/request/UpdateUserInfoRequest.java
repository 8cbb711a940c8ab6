/*
 * Builds a POST request that sends the full editable profile from an UpdateUserInfoHelper and
 * reads back the updated User. The fields go through PostRequest.SendJson with the pair 3 and 10,
 * and the result is placed under "data" in a map whose toString text is the body. parseUser maps
 * the reply's "data" member into a User only on Code.CODE_SUCCESS, and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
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
 * 更新用户信息Request
 */
public class UpdateUserInfoRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data) throws Exception {
        return parseUser(response, data);
    }

    public UpdateUserInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Every profile field is sent on every call, so a caller that changes one field must still
     * fill the helper with the current values of the rest.
     */
    public static UpdateUserInfoRequest updateUserInfo(UpdateUserInfoHelper helper,
                                                       BaseRequestWrapper.ResponseListener<User> listener) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", helper.mobile);
        // The avatar is embedded as serialized JSON text; a null avatar sends "" rather than
        // leaving the key out.
        json.addProperty("avatar", helper.avatar != null ? JSONUtils.object2Json(helper.avatar) : "");
        json.addProperty("nickName", helper.nickName);
        json.addProperty("sex", helper.sex);
        // Unlike RegisterRequest2.register, birthday is added unconditionally, and Gson's
        // addProperty stores a null String as a JSON null.
        json.addProperty("birthday", helper.birthday);
        json.addProperty("countryId", helper.countryId);
        json.addProperty("provinceId", helper.provinceId);
        json.addProperty("cityId", helper.cityId);
        json.addProperty("areaId", helper.areaId);
        json.addProperty("nationCode", helper.nationCode);
        // 个性签名
        json.addProperty("signature", helper.signature);
        Map<String, String> paramMap = new HashMap<String, String>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 10, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<UpdateUserInfoRequest> builder = new RequestBuilder<UpdateUserInfoRequest>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UpdateUserInfoRequest.class);
    }

    protected User parseUser(Response response, @NonNull JsonObject data) throws Exception {
        // A missing "code" member throws NullPointerException through the throws clause.
        final int code = data.get("code").getAsInt();
        User user = null;
        // Other codes return null, and a missing "data" member also yields null, because Gson's
        // fromJson returns null for a null element.
        if (code == Code.CODE_SUCCESS) {
            JsonObject json = data.getAsJsonObject("data");
            user = mGson.fromJson(json, new TypeToken<User>() {
            }.getType());
        }
        return user;
    }
}
