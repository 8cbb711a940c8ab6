/*
 * Posts an encrypted password and turns the reply into a Boolean. checkPassword() encrypts the
 * password with AesUtil and wraps it through PostRequest.SendJson with 3 and block id 68. It then
 * builds the POST with ApiRequest.RequestBuilder. The base class passes the reply JSON through
 * parseResponse to parseBoolean.
 */
package cn.britenor.android.jyq.businessModel.authentication.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.security.AesUtil;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CheckPasswordRequest extends ApiRequest {
    public CheckPasswordRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject result) throws Exception {
        return parseBoolean(response, result);
    }

    public static CheckPasswordRequest checkPassword(String password, BaseRequestWrapper.ResponseListener<Boolean> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject dataJson = new JsonObject();
        try {
            // The encrypted bytes are turned into a String with new String, which uses the
            // platform's default charset.
            dataJson.addProperty("password", new String(AesUtil.encrypt(password, "")));
        } catch (Exception e) {
        }
        int blockId = 68;
        String requestJson = JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 3, blockId,
                        dataJson.toString()));
        params.put("data", requestJson);
        // The body is the HashMap's toString text, {data=<wrapped json>}.
        RequestBuilder builder = new ApiRequest.RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (CheckPasswordRequest) builder.build(CheckPasswordRequest.class);
    }

    /**
     * With code 1, an integer data of 0 gives false and any other integer gives true, for example
     * data 2 gives true. Any other code gives false. A missing field, or a data value that
     * getAsInt cannot read, also gives false, because the catch turns that exception into false.
     * The method never returns null.
     */
    protected Boolean parseBoolean(Response response, @NonNull JsonObject result) throws Exception {
        try {
            if (result.get("code").getAsInt() == 1) {
                int data = result.get("data").getAsInt();
                com.apkfuns.logutils.LogUtils.i("" + data);
                return data == 0 ? false : true;

            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
