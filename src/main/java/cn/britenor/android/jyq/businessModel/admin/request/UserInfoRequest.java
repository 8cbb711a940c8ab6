/*
 * Looks up one user's summary by userId and parses the data object into a SimpleUserInfo.
 * getUserInfo encodes the id through PostRequest.SendJson into the data parameter and builds a
 * POST with cache clearing. parseResponse forwards the reply JSON to parseUserInfo.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class UserInfoRequest extends ApiRequest {


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseUserInfo(response, jsonObject);
    }

    public UserInfoRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static UserInfoRequest getUserInfo(int userId,BaseRequestWrapper.ResponseListener<SimpleUserInfo> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 3, 114, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));

        RequestBuilder<SimpleUserInfo> requestBuilder = new RequestBuilder<SimpleUserInfo>();
        // No setAbsoluteUrl(true) call is made here, unlike most requests in this package.
        requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(UserInfoRequest.class);
    }


    protected SimpleUserInfo parseUserInfo(Response response, @NonNull JsonObject jsonObject) throws Exception {
        SimpleUserInfo userInfo = null;
        // A non-success code returns null rather than an empty SimpleUserInfo.
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // getAsJsonObject throws a ClassCastException if data exists but is not an object. If
            // data is absent it returns null, and Gson's fromJson then returns null.
            JsonObject json2 = jsonObject.getAsJsonObject("data");
            userInfo = mGson.fromJson(json2,new TypeToken<SimpleUserInfo>() {
            }.getType());

        }
        return userInfo;
    }

}
