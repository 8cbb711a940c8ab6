/*
 * Builds a POST request that changes the password, sending the old and new values after
 * PasswordEncoder.encode. The JSON goes through PostRequest.SendJson with the pair 3 and 4, and
 * the serialized result is placed under "data" in a map whose toString text is the body. The reply
 * becomes a NoDataResponse holding the code and msg, the same way as in ChangeMobileRequest.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 修改密码Request
 */
public class ChangePasswordRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data) throws Exception {
        return parseNoData(response, data);
    }

    public ChangePasswordRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ChangePasswordRequest changePassword(String oldPassword, String newPassword,
                                                       BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        // The values sent are the encoder's output, not the raw arguments, so both passwords must
        // be encoded the same way.
        json.addProperty("oldPassword", PasswordEncoder.encode(oldPassword));
        // The new value goes under the key "newsPassword", not "newPassword".
        json.addProperty("newsPassword", PasswordEncoder.encode(newPassword));
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 4, json.toString()));
        paramMap.put("data", data);
        RequestBuilder<ChangePasswordRequest> builder = new RequestBuilder<>();
        return builder.setMethod(RequestHelper.MODE_POST)
                .setBody(paramMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ChangePasswordRequest.class);
    }

    /**
     * Returns a response for success and failure alike, copying the outer code and msg. A missing
     * member throws NullPointerException.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject data) throws Exception {
        NoDataResponse newData = new NoDataResponse();
        newData.setCode(data.get("code").getAsInt());
        newData.setMsg(data.get("msg").getAsString());
        return newData;
    }
}
